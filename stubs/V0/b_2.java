// Stand-in for Google Play Billing's client builder (not served by the registries here). It answers unpaid.
package V0;

import android.content.Context;

import I1.x_2;

/** a: the pending-purchases options, c: the purchases listener, d: whether pending purchases are on. */
public final class b_2 {
    private final Context context;
    public x_2 a;
    public c_2.PurchasesListener c;
    public boolean d;

    public b_2(Context context) {
        this.context = context;
    }

    public c_2 a() {
        if (c == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        return new c_2(context, c);
    }
}
