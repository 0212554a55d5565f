// Stand-in for Google Play Billing's subscription update parameters (not served by the registries here). It answers unpaid.
package I1;

public final class y_2 {
    public y_2(int unused) {
    }
}
