// Stand-in for Google Play Billing's acknowledge parameters, also used as Play Core's logger (not served by the registries here). It answers unpaid.
package V0;

import android.util.Log;

import java.util.Locale;

/** Acknowledge parameters: a, the purchase token. As a logger: a, the tag. */
public final class a_2 {
    public String a;

    public a_2() {
    }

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
