// Stand-in for AndroidX Core's view registry (not served by the registries here), on Android's own classes.
package M;

import java.util.WeakHashMap;

public final class O_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private O_2() {
    }
}
