// Stand-in for Google Play Billing's product details query (not served by the registries here). It answers unpaid.
package D0;

import java.util.List;

import V0.l_2;

public final class k_2 {
    public final List<l_2> a;

    public k_2(g3.c_2 builder) {
        this.a = builder.b;
    }
}
