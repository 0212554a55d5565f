// Stand-in for Google Play services' Play Core logger (not served by the registries here).
package V0;

import android.util.Log;

import java.util.Locale;

/** a: the tag. */
public final class a_2 {
    public final String a;

    public a_2(String tag) {
        this.a = tag;
    }

    public void a(String format, Object... args) {
        Log.i(a, String.format(Locale.US, format, args));
    }

    public static void d(String tag, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
