// Stand-in for a list helper inside Google Play Billing (not served by the registries here).
package u2;

import java.util.Arrays;
import java.util.List;

public final class d_2 {
    private d_2() {
    }

    /** The first n elements as a list. */
    public static List h(Object[] elements, int n) {
        return Arrays.asList(Arrays.copyOf(elements, n));
    }
}
