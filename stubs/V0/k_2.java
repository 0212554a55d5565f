// Stand-in for Google Play Billing's product details (not served by the registries here). It answers unpaid.
package V0;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** b: the details as JSON, c: the product id, h: the subscription offers. */
public final class k_2 {
    public final JSONObject b;
    public final String c;
    public final List<j_2> h;

    public k_2(JSONObject json, j_2 offer) {
        this.b = json;
        this.c = json.optString("productId");
        this.h = Collections.singletonList(offer);
    }

    /** The one-time purchase offer: none for a subscription. */
    public j_2 a() {
        return "inapp".equals(b.optString("type")) ? h.get(0) : null;
    }
}
