// Stand-in for a list helper inside Google Play Billing (not served by the registries here).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    private r_2() {
    }

    /** An unmodifiable copy. */
    public static List l(List elements) {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }
}
