// Stand-in for Google Play Billing's offer details (not served by the registries here). It answers unpaid.
package V0;

/** a: the offer token. */
public final class j_2 {
    public final String a;

    public j_2(String offerToken) {
        this.a = offerToken;
    }
}
