// Stand-in for AndroidX Fragment's FragmentManager (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

import android.app.FragmentManager;

public final class H {
    final FragmentManager manager;

    public H(FragmentManager manager) {
        this.manager = manager;
    }
}
