// Stand-in for AndroidX Fragment's activity host (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

import android.app.Activity;

/** mFragmentManager: the activity's fragment manager. */
public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(Activity activity) {
        this.mFragmentManager = new FragmentManager(activity.getFragmentManager());
    }
}
