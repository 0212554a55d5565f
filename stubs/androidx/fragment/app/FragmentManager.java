// Stand-in for AndroidX Fragment's FragmentManager (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

public final class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
