// Stand-in for an array check inside Google Play services (not served by the registries here).
package com.google.android.gms.internal.measurement;

public final class y1_2 {
    private y1_2() {
    }

    /** Throws when one of the first n elements is null. */
    public static void f(Object[] elements, int n) {
        for (int i = 0; i < n; i++) {
            if (elements[i] == null) throw new NullPointerException("at index " + i);
        }
    }
}
