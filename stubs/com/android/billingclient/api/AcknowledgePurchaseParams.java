// Stand-in for Google Play Billing's acknowledge parameters (not served by the registries here). It answers unpaid.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
