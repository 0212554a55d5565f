// Stand-in for AndroidX Fragment's activity host (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

import android.app.Activity;

/** d: the activity's fragment manager. */
public final class t_2 {
    public final H d;

    public t_2(Activity activity) {
        this.d = new H(activity.getFragmentManager());
    }
}
