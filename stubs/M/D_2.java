// Stand-in for AndroidX Core's ViewCompat (not served by the registries here), on Android's own classes.
package M;

import android.view.View;

public final class D_2 {
    private D_2() {
    }

    /** Sets the view's window-insets listener. */
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
