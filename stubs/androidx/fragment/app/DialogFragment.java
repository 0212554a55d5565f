// Stand-in for AndroidX Fragment's DialogFragment (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

/** e0: dismissed, f0: shown by its owner. */
public class DialogFragment extends android.app.DialogFragment {
    public boolean e0;
    public boolean f0;
}
