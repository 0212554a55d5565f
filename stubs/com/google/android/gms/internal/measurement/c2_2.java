// Stand-in for androidx.core's window helper (not served by the registries here).
package com.google.android.gms.internal.measurement;

import android.view.Window;

public final class c2_2 {
    private c2_2() {
    }

    /** Whether the decor view fits the system windows. */
    public static void w(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
