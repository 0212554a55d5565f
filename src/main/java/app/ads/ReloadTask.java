package app.ads;

import android.view.View;

import com.google.android.gms.ads.MobileAds;

import billing.PurchaseCheckListener;
import bbv.avdev.bbvpn.BBVActivity;

import com.android.billingclient.api.Purchase;

import config.AdConfig;

/**
 * Deferred step of the main screen's waits, ads and billing, chosen by variant.
 */
public final class ReloadTask implements Runnable {
    public final int variant;
    public final BBVActivity activity;

    public ReloadTask(BBVActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Ends a purchase query as queryPurchases does: a failed one leaves the user unsubscribed,
     * then the screen, the server and the ads follow the result.
     */
    public static void finishPurchaseQuery(BBVActivity a, boolean failed) {
        AdConfig.purchasesQueried = true;
        AdConfig.purchaseQueryFailed = failed;
        if (failed) a.isSubscribed = false;
        else AdConfig.purchasesQueriedAt = System.currentTimeMillis();
        AdConfig.hasSubscription = a.isSubscribed;
        a.updateButtons();
        a.chooseServer();
        if (!BBVActivity.isSubscribedStatic() || !a.isSubscribed) a.showInterstitialIfReady(false);
        a.loadAdsIfReady();
        a.postConnectCheck(false);
    }

    @Override
    public void run() {
        BBVActivity a = activity;
        switch (variant) {
            // Blocks the screen while an action waits.
            case 0:
                a.refreshBlocked = true;
                a.mainLayout.setVisibility(View.INVISIBLE);
                a.connectingLayout.setVisibility(View.VISIBLE);
                a.updateMenu();
                break;
            // Start-up work, on a background thread.
            case 1: a.initAds(); a.initBillingClient(false); break;
            // A purchase query that has not completed within 10 s counts as failed.
            case 2: if (AdConfig.purchasesQueriedAt < System.currentTimeMillis() - 10000L) finishPurchaseQuery(a, true); break;
            case 12: a.tryShowAdThenConnect(1, false); break;
            // Initialises the ads SDK, on a background thread.
            case 13:
                MobileAds.initialize(a.appContext);
                a.runOnUiThread(() -> { a.adsReady = true; a.loadAdsIfReady(); });
                break;
            // Ends the wait after the ad path: the screen is unblocked and the pending action runs.
            case 15:
                a.refreshBlocked = false; a.connectInProgress = false;
                a.updateButtons();
                a.mainLayout.setVisibility(View.VISIBLE); a.connectingLayout.setVisibility(View.INVISIBLE);
                if (a.pendingConnectMode == 1 && (!a.isPaused || AdConfig.adShowing)) a.connectVpn();
                if (a.pendingConnectMode == 2 && (!a.isPaused || AdConfig.adShowing)) a.disconnectVpn();
                break;
            // Connects the new billing client, then asks for the subscription products.
            case 16: a.billingClient.e(new PurchaseCheckListener(a, a::queryProductDetails, 10, false)); break;
            // The billing client could not be built.
            case 17: finishPurchaseQuery(a, true); break;
            // Queries the purchases; each goes through handlePurchase.
            case 18:
                a.billingClient.f("subs", (code, purchases) -> {
                    if (code != 0) {
                        finishPurchaseQuery(a, true);
                        return;
                    }
                    a.isSubscribed = false;
                    for (Purchase purchase : purchases) a.handlePurchase(purchase);
                    finishPurchaseQuery(a, false);
                });
                break;
            case 19: a.loadFirstInterstitial(); break;
            default: a.loadSecondInterstitial(); break;
        }
    }
}
