// Stand-in for Google Play Billing's query product (not served by the registries here). It answers unpaid.
package V0;

/** a: the product id, b: the product type. */
public final class l_2 {
    public final String a;
    public final String b;

    public l_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
