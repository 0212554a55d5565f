// Stand-in for Google Play Billing's billing flow parameters (not served by the registries here). It answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** furtherPurchases: purchases beyond the listed products. */
public final class BillingFlowParams {
    public boolean hasPackageName;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public List productDetailsParamsList;
    public ArrayList furtherPurchases;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
    }
}
