// Stand-in for Google Play services' Play Core update (component) (not served by the registries here).
package l2;

import F0.g_2;

/** Builds the update manager from the context module. */
public final class e_2 {
    public final Provider a;

    public e_2(g_2 module) {
        a = () -> new d_2(new h(), module.a);
    }

    public interface Provider {
        Object zza();
    }
}
