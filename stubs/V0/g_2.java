// Stand-in for Google Play Billing's consume parameters (not served by the registries here). It answers unpaid.
package V0;

/** b: the purchase token. */
public final class g_2 {
    public String b;
}
