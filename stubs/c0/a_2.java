// Stand-in for Google Play Billing's product details parameters builder (not served by the registries here). It answers unpaid.
package c0;

import V0.k_2;

/** b: the product details, c: the offer token. */
public final class a_2 {
    public k_2 b;
    public String c;

    public a_2(int unused) {
    }
}
