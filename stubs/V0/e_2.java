// Stand-in for Google Play Billing's product details parameters (not served by the registries here). It answers unpaid.
package V0;

/** a: the product details, b: the offer token. */
public final class e_2 {
    public final k_2 a;
    public final String b;

    public e_2(c0.a_2 builder) {
        this.a = builder.b;
        this.b = builder.c;
    }
}
