// Stand-in for Google Play Billing's product details (not served by the registries here). It answers unpaid.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** json: the details as JSON. */
public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductDetails(JSONObject json, SubscriptionOfferDetails offer) {
        this.json = json;
        this.productId = json.optString("productId");
        this.subscriptionOfferDetails = Collections.singletonList(offer);
    }

    /** The one-time purchase offer: none for a subscription. */
    public SubscriptionOfferDetails getOneTimePurchaseOfferDetails() {
        return "inapp".equals(json.optString("type")) ? subscriptionOfferDetails.get(0) : null;
    }

    public static final class SubscriptionOfferDetails {
        public final String offerToken;

        public SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
