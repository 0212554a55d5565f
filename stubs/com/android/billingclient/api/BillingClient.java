// Stand-in for Google Play Billing's client (not served by the registries here). It answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import I1.x_2;

/**
 * A billing client with no store behind it: connecting succeeds, product queries answer details
 * built from the request, a purchase flow ends with no purchase, and the purchase query answers the
 * purchases in {@link #owned}, which stays empty unless a test adds one. Answers arrive on the main
 * looper. Codes: 0 OK, 1 user cancelled, -1 service disconnected.
 */
public final class BillingClient {
    public static final List<Purchase> owned = new ArrayList<>();

    public final Object lock = new Object();
    /** Connection state: 0 disconnected, 2 connected. */
    public int connectionState;
    public boolean y;
    private final Context context;
    private final PurchasesListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    BillingClient(Context context, PurchasesListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    private int code() {
        return isReady() ? 0 : -1;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgeListener listener) {
        int code = code();
        handler.post(() -> listener.onAcknowledged(code));
    }

    public void consumeAsync(ConsumeParams params, ConsumeListener listener) {
        int code = code();
        handler.post(() -> listener.onConsumed(code, params.purchaseToken));
    }

    public void launchBillingFlow(Activity activity, BillingFlowParams flowParams) {
        handler.post(() -> purchasesListener.onPurchasesUpdated(1, null));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams query, DetailsListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : query.productList) {
            try {
                JSONObject json = new JSONObject().put("productId", product.productId).put("type", product.productType)
                        .put("packageName", context.getPackageName());
                details.add(new ProductDetails(json,
                        new ProductDetails.SubscriptionOfferDetails(product.productId + ":offer")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        int code = code();
        handler.post(() -> listener.onDetails(code, code == 0 ? details : new ArrayList<>()));
    }

    public void startConnection(StateListener listener) {
        synchronized (lock) {
            connectionState = 2;
        }
        handler.post(() -> listener.onSetupFinished(0));
    }

    public boolean isReady() {
        synchronized (lock) {
            return connectionState == 2;
        }
    }

    /** Queries the purchases of the given product type. */
    public void queryPurchasesAsync(String productType, PurchasesQueryListener listener) {
        int code = code();
        List<Purchase> found = new ArrayList<>(code == 0 ? owned : new ArrayList<>());
        handler.post(() -> listener.onPurchases(code, found));
    }

    /** pendingPurchasesParams: the pending-purchases options, listener: the purchases listener. */
    public static final class Builder {
        private final Context context;
        public x_2 pendingPurchasesParams;
        public PurchasesListener listener;
        public boolean pendingPurchasesEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }

    public interface PurchasesListener {
        void onPurchasesUpdated(int code, List<Purchase> purchases);
    }

    public interface AcknowledgeListener {
        void onAcknowledged(int code);
    }

    public interface ConsumeListener {
        void onConsumed(int code, String purchaseToken);
    }

    public interface DetailsListener {
        void onDetails(int code, List<ProductDetails> details);
    }

    public interface StateListener {
        void onSetupFinished(int code);

        void onDisconnected();
    }

    public interface PurchasesQueryListener {
        void onPurchases(int code, List<Purchase> purchases);
    }
}
