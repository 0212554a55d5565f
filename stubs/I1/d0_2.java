// Stand-in for Google Play Billing's billing flow parameters (not served by the registries here). It answers unpaid.
package I1;

import java.util.ArrayList;
import java.util.List;

/** a: whether the products name a package, b: the subscription update, c: the products, d: further purchases. */
public final class d0_2 {
    public boolean a;
    public y_2 b;
    public List c;
    public ArrayList d;

    public d0_2(int unused) {
    }
}
