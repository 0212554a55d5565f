// Stand-in for AndroidX Fragment's FragmentController (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

/** mHost: the host. */
public final class FragmentController {
    public final Object mHost;

    public FragmentController(Object host) {
        this.mHost = host;
    }
}
