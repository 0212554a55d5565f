/*
 * Covers the subscription path: the premium menu entry, SubscriptionActivity's plan result, the
 * purchase query on resume with its 10 s fallback, and which purchases handlePurchase accepts.
 * Purchases are built from JSON so each test sets state, package and acknowledgement directly, and
 * purchases added to V0.c_2.owned before start are found by the resume query. Subscription is
 * checked both on the activity field and through AdConfig and isSubscribedStatic.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ads.ReloadTask;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Only purchaseState, packageName, purchaseToken and acknowledged are set, with the same token
     * every time.
     */
    private static Purchase purchase(int state, String packageName, boolean acknowledged) throws Exception {
        return new Purchase("{\"purchaseState\":" + state + ",\"packageName\":\"" + packageName
                + "\",\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}");
    }

    @Test
    public void premiumWithoutProductsShowsTheErrorAndQueriesThem() {
        BBVActivity a = app.start();
        AdConfig.productDetails.clear();
        // With no product details cached, the menu tap shows the products error and starts a
        // query; after idling, both product ids are present.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.bbvPremium));
        assertEquals(a.getString(R.string.prefBBVPNErrorProducts), ShadowToast.getTextOfLatestToast());
        AppRule.idle(0);
        assertTrue(AdConfig.productDetails.containsKey("01bbvpn_m"));
        assertTrue(AdConfig.productDetails.containsKey("01bbvpn_y"));
    }

    @Test
    public void chosenPlanLaunchesTheFlowAndTheUserStaysUnsubscribed() {
        BBVActivity a = app.start();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.bbvPremium));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SubscriptionActivity.class.getName(), started.intent.getComponent().getClassName());

        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class, started.intent).setup().get();
        plans.findViewById(R.id.yearlyButton).performClick();
        Intent result = shadowOf(plans).getResultIntent();
        assertEquals("SUBSCRIPTION", result.getStringExtra("RESULT"));
        assertEquals(2, result.getIntExtra("planType", 0));

        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
        AppRule.idle(0);
        // Choosing a plan only launches the purchase flow; with no purchase completed, the user
        // stays unsubscribed in both places.
        assertFalse(a.isSubscribed);
        assertFalse(BBVActivity.isSubscribedStatic());
    }

    @Test
    public void purchaseCheckOnResumeCompletesAndKeepsAdsForTheUnsubscribed() {
        BBVActivity a = app.start();
        // Pausing and resuming runs the purchase check, and idling lets its result arrive.
        app.controller.pause().resume();
        AppRule.idle(0);
        assertTrue(AdConfig.purchasesQueried);
        assertFalse(AdConfig.purchaseQueryFailed);
        assertTrue(AdConfig.purchasesQueriedAt > 0);
        assertFalse(AdConfig.hasSubscription);
        // The 10 s fallback finds the query completed.
        AppRule.idle(10000);
        assertFalse(AdConfig.purchaseQueryFailed);
        assertEquals(View.VISIBLE, a.adLayout.getVisibility());
        assertTrue(a.hasFirstAdGroupReady());
    }

    @Test
    public void purchaseQueryThatNeverCompletesCountsAsFailed() {
        BBVActivity a = app.start();
        // A query started just over 10000 ms ago with no result counts as failed when ReloadTask 2
        // runs, and that also clears the subscribed flag.
        AdConfig.purchasesQueriedAt = System.currentTimeMillis() - 10001;
        a.isSubscribed = true;
        new ReloadTask(a, 2).run();
        assertTrue(AdConfig.purchaseQueryFailed);
        assertFalse(a.isSubscribed);

        // Without a client the query fails at once, and the next one tries again.
        a.billingClient = null;
        a.queryPurchases();
        assertTrue(AdConfig.purchaseQueryFailed);
    }

    @Test
    public void handlePurchaseAcceptsOnlyThisAppsPaidPurchases() throws Exception {
        BBVActivity a = app.start();
        // State 4 is refused even for this app's package, yet the call still marks purchases as
        // queried.
        a.handlePurchase(purchase(4, "bbv.avdev.bbvpn", true));
        assertFalse(a.isSubscribed);
        assertTrue(AdConfig.purchasesQueried);

        // State 1 from another package is refused too.
        a.handlePurchase(purchase(1, "other.app", true));
        assertFalse(a.isSubscribed);

        a.handlePurchase(purchase(1, "bbv.avdev.bbvpn", true));
        assertTrue(a.isSubscribed);

        a.isSubscribed = false;
        // An unacknowledged purchase is not taken at once; the subscription is set only after
        // idling runs the posted work, and then reaches AdConfig as well.
        a.handlePurchase(purchase(1, "bbv.avdev.bbvpn", false));
        assertFalse(a.isSubscribed);
        AppRule.idle(0);
        assertTrue(a.isSubscribed);
        assertTrue(AdConfig.hasSubscription);
    }

    @Test
    public void ownedPurchaseMakesASubscriberWithoutAds() throws Exception {
        V0.c_2.owned.add(purchase(1, "bbv.avdev.bbvpn", true));
        BBVActivity a = app.start();
        app.controller.pause().resume();
        AppRule.idle(0);
        assertTrue(BBVActivity.isSubscribedStatic() && a.isSubscribed);
        assertEquals(View.GONE, a.adLayout.getVisibility());
        // For a subscriber, showInterstitialIfReady(true) returns false and the ad layout is gone.
        assertFalse(a.showInterstitialIfReady(true));
        // A server is still chosen for a subscriber.
        assertNotNull(AdConfig.currentServer);
    }
}
