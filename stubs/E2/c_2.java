// Stand-in for Google Play Billing's query product builder (not served by the registries here). It answers unpaid.
package E2;

import V0.l_2;

/** a: the product id, b: the product type. */
public final class c_2 {
    public String a;
    public String b;

    public l_2 a() {
        if (a == null || b == null) throw new IllegalArgumentException("Product id and type must be provided.");
        return new l_2(a, b);
    }
}
