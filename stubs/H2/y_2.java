// Stand-in for Google Play services' Play Core logger (not served by the registries here).
package H2;

import android.util.Log;

import java.util.Locale;

/** Logs under its tag. */
public final class y_2 {
    public final String a;

    public y_2(String tag) {
        this.a = tag;
    }

    public void c(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", a + " : " + String.format(Locale.US, format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }
}
