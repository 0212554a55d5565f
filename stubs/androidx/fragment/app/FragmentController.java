// Stand-in for AndroidX Fragment's FragmentController (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

/** a: the host. */
public final class FragmentController {
    public final Object a;

    public FragmentController(Object host) {
        this.a = host;
    }
}
