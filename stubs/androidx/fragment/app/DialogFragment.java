// Stand-in for AndroidX Fragment's DialogFragment (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

/** mDismissed: dismissed, mShownByMe: shown by its owner. */
public class DialogFragment extends android.app.DialogFragment {
    public boolean mDismissed;
    public boolean mShownByMe;
}
