// Stand-in for Google Play Billing's product details query builder (not served by the registries here). It answers unpaid.
package g3;

import java.util.List;

import V0.l_2;

/** b: the products to query. */
public final class c_2 {
    public List<l_2> b;

    public c_2(int unused, boolean unusedFlag) {
    }

    public void l(List<l_2> products) {
        if (products != null && !products.isEmpty()) b = products;
    }
}
