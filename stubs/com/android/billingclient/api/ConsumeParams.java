// Stand-in for Google Play Billing's consume parameters (not served by the registries here). It answers unpaid.
package com.android.billingclient.api;

public final class ConsumeParams {
    public String purchaseToken;
}
