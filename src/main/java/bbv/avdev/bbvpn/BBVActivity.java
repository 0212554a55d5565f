/*
 * Drives the main VPN screen: choosing a server, connecting, disconnecting, subscriptions, and
 * interstitial ads for users without a subscription. A free user's connect or disconnect tap sets
 * pendingConnectMode and calls postConnectCheck, which polls tryShowAdThenConnect every 500 ms
 * until an ad is ready or a step limit passes, then shows an ad or runs connectVpn or
 * disconnectVpn. retryCount holds the number of ads still owed, and each shown ad lowers it.
 * Subscription state is split between static AdConfig flags and the instance field isSubscribed.
 * onCreate sets up analytics, the update check, the review request and a network callback;
 * onResume reloads ads, purchases and the server.
 */
package bbv.avdev.bbvpn;

import callbacks.ResultHandler;

import I1.d0_2;
import I1.x_2;
import I1.y_2;

import network.VpnNetworkCallback;

import ui.AdBlockDialogFragment;
import ui.AdTrigger;
import ui.ActivityCallback;
import ui.ConnectRetryTask;
import ui.ConnectTimeoutTask;
import app.ads.InterstitialLoader;
import app.ads.ReloadTask;
import app.ads.ServerList;
import ui.StatusUpdateTask;
import app.ads.VpnStateTask;
import ui.VpnSession;

import model.ConnectionListener;
import model.Server;
import config.AdConfig;

import V0.a_2;
import V0.c_2;
import V0.g_2;
import V0.j_2;
import V0.k_2;
import V0.l_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

import bbv.avdev.bbvpn.core.OpenVPNService;

import billing.PurchaseCheckListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.blinkt.openvpn.core.NativeUtils;

import events.StatusRunnable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import l2.d_2;

import org.json.JSONObject;

import ping.ServerPingTask;

import session.SessionHolder;

import vpn.VpnStarter;

/**
 * Activity that takes taps on its own buttons as the View.OnClickListener and VPN status levels
 * through onStatusChanged. It passes itself into the ReloadTask, ConnectRetryTask,
 * InterstitialLoader, ActivityCallback and other task objects it posts.
 */
public class BBVActivity extends AppCompatActivity implements View.OnClickListener, ConnectionListener, AdTrigger {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Static half of the subscription test. It is true only after a purchase query has finished
     * and found a subscription, so until then a subscriber is handled as a free user. Many callers
     * also require the instance flag isSubscribed, and onCreate clears both static flags at start.
     */
    public static boolean isSubscribedStatic() {
        return AdConfig.hasSubscription && AdConfig.purchasesQueried;
    }
    /**
     * True for every AdConfig.connectionLevel other than 8 and 6. When true, updateButtons shows
     * the disconnect button in place of the connect button and greys out the test button,
     * updateMenu disables the two settings items, and the protocol label shows
     * AdConfig.connectedProtocol instead of the preferred protocol.
     */
    public static boolean isPlanRestricted() {
        int level = AdConfig.connectionLevel;
        return level != 8 && level != 6;
    }

    /**
     * Phase of the screen. onCreate sets 1 and onResume sets 2 after its checks; the test button
     * sets 3, which makes postConnectCheck and onResume return early; most other paths reset it to
     * 0. tryShowAdThenConnect chooses its wait limit from this value, and in phase 1 it keeps
     * waiting until forced.
     */
    public int connectionState = 0;
    public BBVActivity thisActivity;
    public Toast toast;
    public Context appContext;
    public Handler mainHandler;

    public FirebaseAnalytics analytics;
    /**
     * Set to 2 by a connect tap, 3 by a disconnect tap, 4 and 5 by the two settings menu items.
     * showInterstitialIfReady reads 2 and 3 to clear AdConfig.adShowing when ads are owed but none
     * is loaded.
     */
    public int pendingAction = 0;
    public RelativeLayout adLayout;
    /**
     * While true, refreshUi posts nothing and updateMenu disables every menu item. onCreate sets
     * it before its first refreshUi call, and tryShowAdThenConnect clears it when it hands over to
     * the pending connect or disconnect.
     */
    public boolean refreshBlocked = false;
    public final String packageName = "bbv.avdev.bbvpn";
    /**
     * Set at every step of the polling chain, so postConnectCheck ignores new calls while a chain
     * is running and only one chain polls at a time. It is cleared when the VPN is already active
     * or when the pending action is run.
     */
    public boolean connectInProgress = false;
    /**
     * Set to 1 by a connect tap and 2 by a disconnect tap. disconnectVpn and handleConnectTap
     * compare it with 3: with that value no ads are owed for the disconnect.
     */
    public int requestedAction = 0;

    /**
     * Six interstitial slots in two groups of three. For each slot, adLoadTime is the start time
     * of a load still in flight and is zero when none is pending. A loaded ad is dropped by the
     * expiry checks once its adShownTime lies more than AdConfig.adExpiryMinutes in the past.
     */
    public InterstitialAd interstitialAdGroupOneA = null;
    public long adLoadTimeOneA = 0;
    public InterstitialAd interstitialAdGroupOneB = null;
    public long adLoadTimeOneB = 0;
    public InterstitialAd interstitialAdGroupOneC = null;
    public long adLoadTimeOneC = 0;

    public InterstitialAd interstitialAdGroupTwoA = null;
    public long adLoadTimeTwoA = 0;
    public InterstitialAd interstitialAdGroupTwoB = null;
    public long adLoadTimeTwoB = 0;
    public InterstitialAd interstitialAdGroupTwoC = null;
    public long adLoadTimeTwoC = 0;

    public long adShownTimeOneA = 0;
    public long adShownTimeOneB = 0;
    public long adShownTimeOneC = 0;

    public long adShownTimeTwoA = 0;
    public long adShownTimeTwoB = 0;
    public long adShownTimeTwoC = 0;
    /**
     * Time of the last shown ad. onResume only adds owed ads for free users once
     * AdConfig.adIntervalMinutes have passed since this time.
     */
    public long lastAdShowTime = 0;
    /**
     * Cleared whenever a group-two slot is dropped or shown; adCountOne below plays the same part
     * for group one and is also cleared by the connect, disconnect and test taps.
     */
    public int adCountTwo = 0;


    /**
     * Lets onResume start the in-app review flow once per activity instance, and only after
     * reviewInfo is available.
     */
    public boolean firstResume = true;
    /**
     * Label of the last user action, sent as the "action" parameter with every logged ad show.
     */
    public String lastEvent = "";
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    public boolean isSubscribed = false;
    public boolean isPaused = false;
    /**
     * Until this is true, loadAdsIfReady and showInterstitialIfReady load and show nothing, and
     * initAds takes its setup path.
     */
    public boolean adsReady = false;
    /**
     * Action waiting on the ad wait: 1 connect, 2 disconnect, 0 none. With 0, tryShowAdThenConnect
     * only reloads; connectVpn and disconnectVpn reset it to 0 so the action is not run twice.
     */
    public int pendingConnectMode = 0;
    public ConnectivityManager connectivityManager;
    public VpnNetworkCallback networkCallback;
    public Button connectButton;
    public Button disconnectButton;
    public Button testButton;
    public RelativeLayout connectingLayout;
    public RelativeLayout bannerLayout;
    public TextView serverNameView;
    public TextView statusView;
    public TextView protocolView;
    public ImageView shareButton;
    public Menu optionsMenu;
    public RelativeLayout mainLayout;


    public ConsentInformation consentInformation;
    public ReviewManager reviewManager;
    public c_2 billingClient;
    public ReviewInfo reviewInfo;
    public d_2 appUpdateManager;
    public boolean unusedFlag = false;
    /**
     * Number of interstitials still owed. Any positive value makes the polling wait for and show
     * ads, each shown ad lowers it by one down to 0, and connectVpn sets -1 after a connect that
     * owes no ads.
     */
    public int retryCount = 0;
    public int adCountOne = 0;

    /**
     * Turns one purchase's JSON into subscription state. A purchaseState of 4 or a packageName
     * different from this app marks the query as finished with no subscription. Any other purchase
     * has its token passed to billingClient.b and, when not yet acknowledged, to billingClient.a;
     * only an already acknowledged purchase sets isSubscribed here.
     */
    public final void handlePurchase(Purchase purchase) {
        JSONObject json_object = purchase.c;
        int purchase_state_int = json_object.optInt("purchaseState", 1);
        // A missing purchaseState defaults to 1 and so takes the purchased branch. For example a
        // stored state of 4 gives purchase_state 2, which clears both subscription flags and
        // returns.
        int purchase_state = purchase_state_int != 4 ? 1 : 2;
        if (purchase_state != 1) {
            AdConfig.hasSubscription = false;
            AdConfig.purchasesQueried = true;
            AdConfig.purchaseQueryFailed = false;
            this.isSubscribed = false;
            return;
        }
        String received_package_name = json_object.optString("packageName");
        if (!received_package_name.equals(packageName)) {
            AdConfig.hasSubscription = false;
            AdConfig.purchasesQueried = true;
            AdConfig.purchaseQueryFailed = false;
            this.isSubscribed = false;
            return;
        }
        // The token is read from "token", falling back to "purchaseToken" when that key is absent.
        String consume_token = json_object.optString("token", json_object.optString("purchaseToken"));
        if (consume_token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        g_2 params = new g_2();
        params.b = consume_token;
        billingClient.b(params, new ResultHandler(20));

        if (json_object.optInt("purchaseState", 1) != 4) {
            // A missing "acknowledged" field counts as acknowledged, so such a purchase sets
            // isSubscribed directly.
            boolean isAcknowledged = json_object.optBoolean("acknowledged", true);
            if (!isAcknowledged) {
                String path_token = json_object.optString("token", json_object.optString("purchaseToken"));
                if (path_token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 acknowledge_params = new a_2();
                acknowledge_params.a = path_token;

                // Returns before isSubscribed is set, so an unacknowledged purchase leaves the
                // instance flag as it was.
                billingClient.a(acknowledge_params, new ActivityCallback(this));
                return;
            }
            this.isSubscribed = true;
        }
    }
    /**
     * Entry point of the ad wait. It ignores the call while a polling chain is running or while
     * the server test is active (state 3), creates the main handler if needed and starts the chain
     * at step 1.
     */
    public final void postConnectCheck(boolean forced) {
        if (connectInProgress || connectionState == 3) return;

        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }

        tryShowAdThenConnect(1, forced);
    }
    /**
     * Polls every 500 ms until an interstitial can be shown or the wait runs out, then either
     * shows the ad or runs the pending connect or disconnect. step counts the 500 ms steps already
     * waited and forced ends the wait.
     */
    public final void tryShowAdThenConnect(int step, boolean forced) {
        // Set at every step so postConnectCheck stays blocked for the whole chain.
        connectInProgress = true;
        // Once the VPN is marked active, the chain ends with nothing done and the flag cleared.
        if (AdConfig.vpnActive) {
            connectInProgress = false;
            return;
        }
        // During startup (state 1), and for users subscribed by both flags, no ads are owed.
        if (connectionState == 1 || isSubscribedStatic() && isSubscribed) {
            this.retryCount = 0;
        }
        // With ads owed, each step refills empty ad slots without showing one.
        if (this.retryCount > 0) {
            showInterstitialIfReady(false);
        }
        // Keeps polling unless forced while neither group has an ad, and also during startup
        // whatever is loaded, so in state 1 only the forced step gets past this point.
        if (!forced && (!hasFirstAdGroupReady() && !hasSecondAdGroupReady() || connectionState == 1)) {
            int nextStep = step + 1;
            int stepLimit;
            // number of 500 ms waiting steps depends on how the check was started
            if (connectionState == 2) {
                stepLimit = AdConfig.adWaitStepsResume;
            } else if (connectionState == 1) {
                stepLimit = AdConfig.adWaitStepsStart;
            } else {
                stepLimit = AdConfig.adWaitStepsDefault;
            }
            // The last step grows with the owed ads. For example, with retryCount 2 and
            // adWaitStepsPerAd 6 the limit is 12: the step-12 call posts the next task with force
            // set, about 5.5 s after step 1. With nothing owed, the phase limit chosen above is
            // used.
            boolean force = step >= (this.retryCount > 0 ? AdConfig.adWaitStepsPerAd * this.retryCount : stepLimit);
            mainHandler.postDelayed(new ConnectRetryTask(this, force, nextStep), 500);
            return;
        }
        if (!forced && !hasFirstAdGroupReady() && !hasSecondAdGroupReady()) {
            mainHandler.postDelayed(
                    new ReloadTask(this, 12),
                    500);
            return;
        }
        // Leaving startup, a server is picked so the labels and connect button become usable.
        if (connectionState == 1) {
            chooseServer();
            if (this.retryCount == 0 && !isSubscribedStatic()) {
                isInstalledForDays(AdConfig.installCheckDays);
            }
        }
        // Back to state 0, so a later chain uses adWaitStepsDefault unless onResume sets state 2
        // first.
        connectionState = 0;
        // When ads are owed and one is loaded, or when no action is pending, a reload is posted
        // and, if ads are owed, one is shown; this path does not clear connectInProgress.
        // Otherwise the screen is unblocked and the pending action runs.
        if (((
                this.retryCount > 0) && (hasFirstAdGroupReady() || hasSecondAdGroupReady())
        ) || (pendingConnectMode == 0)
        ) {
            mainHandler.postDelayed(
                    new ReloadTask(this, 15),
                    500);
            if (this.retryCount > 0) {
                showInterstitialIfReady(true);
                return;
            }
        } else {
            refreshBlocked = false;
            connectInProgress = false;
            updateButtons();
            mainLayout.setVisibility(View.VISIBLE);
            connectingLayout.setVisibility(View.INVISIBLE);
            // The pending action runs only while the activity is in front, or while an ad is on
            // screen, since showing an interstitial can pause it.
            if (pendingConnectMode == 1 && (!isPaused || AdConfig.adShowing)) {
                connectVpn();
            }
            if (pendingConnectMode == 2 && (!isPaused || AdConfig.adShowing)) {
                disconnectVpn();
            }
        }
    }
    /**
     * Makes sure a billing client exists. With a client, fast passes a new x_2 to billingClient.e,
     * and otherwise ReloadTask 16 is posted to the UI thread. Without a client, one is built
     * through V0.b_2 with an ActivityCallback for this activity, then ReloadTask 16 is posted; if
     * building throws, ReloadTask 17 is posted instead.
     */
    public final void initBillingClient(boolean fast) {
        if (billingClient != null) {
            if (fast) {
                billingClient.e(new x_2(10));
            } else {
                runOnUiThread(new ReloadTask(this, 16));
            }
        }
        else {
            try {
                x_2 options = new x_2(12);
                 {
                    V0.b_2 builder = new V0.b_2(thisActivity);
                    builder.c = new ActivityCallback(this);
                    builder.a = options;
                    builder.d = true;
                    billingClient = builder.a();
                }
                runOnUiThread(new ReloadTask(this, 16));
            } catch (Exception e) {
                runOnUiThread(new ReloadTask(this, 17));
            }
        }
    }
    /**
     * Loads the group-one B slot for users not subscribed by both flags, in three steps: a lost
     * load is forgotten, an expired ad is dropped, then a load starts if the slot is idle. The
     * loaded ad is delivered to InterstitialLoader with code 4.
     */
    public final void loadFirstInterstitial() {
        if (!isSubscribedStatic() || !this.isSubscribed) {
            if (interstitialAdGroupOneB == null) {
                // A load still unanswered after adLoadTimeoutMinutes is taken as lost. For
                // example, with a limit of 2 minutes, a load started 150000 ms ago is older than
                // 120000 ms, so its time is cleared and a new load can start below.
                if ((adLoadTimeOneB > 0) && (adLoadTimeOneB < System.currentTimeMillis() - 60000L * AdConfig.adLoadTimeoutMinutes)) {
                    adLoadTimeOneB = 0;
                    adShownTimeOneB = 0;
                    adCountOne = 0;
                }
            }
            if (interstitialAdGroupOneB != null && adShownTimeOneB < System.currentTimeMillis() - 60000L * AdConfig.adExpiryMinutes) {
                interstitialAdGroupOneB = null;
                adLoadTimeOneB = 0;
                adShownTimeOneB = 0;
                adCountOne = 0;
            }

            // Starting only when no load is in flight and no ad is held stops repeated calls from
            // stacking requests; the start time is recorded before the asynchronous load call.
            if (adLoadTimeOneB == 0 && interstitialAdGroupOneB == null) {
                adLoadTimeOneB = System.currentTimeMillis();
                interstitialAdGroupOneB = null;
                adShownTimeOneB = 0;
                {
                    InterstitialAdLoadCallback callback = new InterstitialLoader(this,4);
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(appContext, "ca-app-pub-0000000000000000/1111111111", request, callback);
                }
            }
        }
    }

    /**
     * Same three steps as loadFirstInterstitial for the group-two B slot, resetting adCountTwo,
     * with results delivered to InterstitialLoader with code 5.
     */
    public final void loadSecondInterstitial() {
        if (!isSubscribedStatic() || !this.isSubscribed) {
            if (interstitialAdGroupTwoB == null) {
                if (adLoadTimeTwoB > 0 && adLoadTimeTwoB < System.currentTimeMillis() - 60000L * AdConfig.adLoadTimeoutMinutes) {
                    adLoadTimeTwoB = 0;
                    adShownTimeTwoB = 0;
                    adCountTwo = 0;
                }
            }
            if (interstitialAdGroupTwoB != null && adShownTimeTwoB < System.currentTimeMillis() - 60000L * AdConfig.adExpiryMinutes) {
                interstitialAdGroupTwoB = null;
                adLoadTimeTwoB = 0;
                adShownTimeTwoB = 0;
                adCountTwo = 0;
            }
            if (adLoadTimeTwoB == 0 && interstitialAdGroupTwoB == null) {
                adLoadTimeTwoB = System.currentTimeMillis();
                interstitialAdGroupTwoB = null;
                adShownTimeTwoB = 0;
                {
                    InterstitialAdLoadCallback callback = new InterstitialLoader(this,5);
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(appContext, "ca-app-pub-0000000000000000/2222222222", request, callback);
                }
            }
        }
    }

    /**
     * Once ads are ready this only loads the two slots. Before that it passes testDeviceIds to the
     * Mobile Ads request configuration and runs ReloadTask 13 on a new thread.
     */
    public final void initAds() {
        if (adsReady) {
            loadAdsIfReady();
            return;
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        new Thread(new ReloadTask(this, 13)).start();
    }

    /**
     * A missing install date counts as now, so only days <= 0 returns true then. With days = 3 the
     * threshold is 3 × 86400000 = 259200000 ms.
     */
    public final boolean isInstalledForDays(long days) {
        // The install date is written by onCreate on the first run of the app.
        long installDate = this.appContext.getSharedPreferences("bbvpn_pref_file", MODE_PRIVATE).getLong("bbvpn_install_date", 0);
        if (installDate == 0) installDate = new Date().getTime();
        Date date = new Date();
        // days is multiplied as a long, so a large day count cannot overflow int arithmetic.
        return date.getTime() - installDate >= days * 86400000L;
    }
    /**
     * Starts the purchase flow for one product id. It first makes sure a billing client exists and
     * reconnects it when the state read under client.a is 0, then builds flow parameters from the
     * cached product details. If no details are cached for productId, nothing is launched.
     */
    public final void launchBilling(String productId) {
        c_2 client = this.billingClient;
        if (client == null) {
            initBillingClient(false);
        }
        else {
            int connectionState;
            synchronized (client.a) {
                connectionState = client.b;
            }
            if (connectionState == 0) {
                initBillingClient(true);
            }
        }
        if (AdConfig.productDetails.containsKey(productId)) {
            k_2 inapp_details = (k_2) AdConfig.productDetails.get(productId);
            if (inapp_details != null && inapp_details.h != null) {
                String offerToken = "";
                try {
                    // Only the last offer's token is kept: with offers o1 and o2, the token of o2
                    // is used. An exception while walking the offers leaves the token empty.
                    for (Object offerDetails : inapp_details.h) {
                        offerToken = ((j_2) offerDetails).a;
                    }
                } catch (Exception ignore) {
                    offerToken = "";
                }
                c0.a_2 pb = new c0.a_2(11);
                pb.b = inapp_details;
                if (inapp_details.a() != null && inapp_details.a().a != null) {
                    pb.c = inapp_details.a().a;
                }

                // With no offer token this throws IllegalArgumentException to the caller, and no
                // flow is started.
                if (TextUtils.isEmpty(offerToken)) throw new IllegalArgumentException("offerToken can not be empty");
                pb.c = offerToken;

                V0.e_2 params = new V0.e_2(pb);
                Object[] paramsArray = {params};
                y1_2.f(paramsArray, 1);
                ArrayList list = new ArrayList<>(u2.d_2.h(paramsArray, 1));

                boolean empty = list.isEmpty();
                if (empty) throw new IllegalArgumentException("Details of the products must be provided.");
                for (Object item : list) if (item == null) throw new IllegalArgumentException("ProductDetailsParams cannot be null.");

                d0_2 flowParams = new d0_2(0);
                flowParams.a = !empty && !((V0.e_2) list.get(0)).a.b.optString("packageName").isEmpty();
                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean noExternalId = TextUtils.isEmpty(null);
                if (hasOldPurchase && !noExternalId) throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                flowParams.b = new y_2(11);
                flowParams.d = new ArrayList<>();
                flowParams.c = r_2.l(list);
                c_2 readyClient = this.billingClient;
                // The flow is launched with the current client only when that client exists and
                // either its y flag is set or its p() returns true.
                if (readyClient != null && (!readyClient.y ? readyClient.p() : true)) {
                    this.billingClient.c(this, flowParams);
                }
            }
        }
    }
    /**
     * Returns true only if an ad was actually shown. Subscribers never see ads and their owed
     * count is reset. Without show, or with nothing owed, it only refills empty ad groups.
     */
    public final boolean showInterstitialIfReady(boolean show) {
        boolean shown = false;
        if (isSubscribedStatic() && this.isSubscribed) {
            this.retryCount = 0;
            return false;
        }
        if (adsReady) {
            if (isSubscribedStatic() && this.isSubscribed) {
                this.retryCount = 0;
                return false;
            }
            if (adsReady) {
                // Each group is refilled separately; loadInterstitials asks for both group slots,
                // and each loader skips a slot that already holds an ad or is loading.
                if (!hasFirstAdGroupReady()) loadInterstitials();
                if (!hasSecondAdGroupReady()) loadInterstitials();
                if (this.retryCount != 0 && show) {
                    try {
                        Bundle bundle = new Bundle();
                        // If no server is chosen, building this bundle throws; the catch swallows
                        // it and the show still goes ahead.
                        bundle.putString("server_id", AdConfig.currentServer.name + " " + AdConfig.currentServer.country + " " + AdConfig.currentServer.ip);
                        bundle.putString("server_country", AdConfig.currentServer.country);
                        this.analytics.logEvent("try_show_ads", bundle);
                    } catch (Exception ignore) {
                    }
                    if (isSubscribedStatic() && this.isSubscribed) {
                        this.retryCount = 0;
                    } else if (interstitialAdGroupOneB != null) {
                        shown = showAdByCode(403);
                    } else if (interstitialAdGroupTwoB != null) {
                        shown = showAdByCode(404);
                    } else if (interstitialAdGroupOneA != null) {
                        shown = showAdByCode(401);
                    } else if (interstitialAdGroupTwoA != null) {
                        shown = showAdByCode(402);
                    } else if (interstitialAdGroupOneC != null) {
                        shown = showAdByCode(405);
                    } else if (interstitialAdGroupTwoC != null) {
                        shown = showAdByCode(406);
                    } else {
                        // Ads are owed for a connect or disconnect but none is loaded: adShowing
                        // is cleared, so the pending action again runs only while the activity is
                        // not paused.
                        if ((this.pendingAction == 2 || this.pendingAction == 3) && this.retryCount > 0) {
                            AdConfig.adShowing = false;
                        }
                    }
                }
            }
        }
        return shown;
    }
    /**
     * Creates the main handler if needed before asking both loaders; unlike loadAdsIfReady it does
     * not check adsReady, and both of its callers in showInterstitialIfReady run only when
     * adsReady is set.
     */
    public final void loadInterstitials() {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }
        loadFirstInterstitial();
        loadSecondInterstitial();
    }
    /**
     * Builds the package set placed in AdConfig.excludedApps before a connect and before opening
     * the app settings. The user's saved set is read first, with any read failure ignored, and the
     * app's own package is removed from it. A fixed list of package names is then added on every
     * call, so those names are in the result whatever was saved.
     */
    public final HashSet<String> getTorrentAppPackages() {
        HashSet<String> trs = new HashSet<>();
        try {
            Set<String> s = this.getApplicationContext().getSharedPreferences(AdConfig.prefsName, MODE_PRIVATE).getStringSet(this.getString(R.string.prefBBVPNSeparateTr), new HashSet<>());

            for (String s2 : s) {
                trs.add(s2);
            }
        } catch (Exception ignore) {
        }
        if (trs.contains("bbv.avdev.bbvpn")) {
            trs.remove("bbv.avdev.bbvpn");
        }

        trs.add("com.utorrent.client");
        trs.add("com.utorrent.client.pro");
        trs.add("com.torrent.client");
        trs.add("com.bittorrent.client");
        trs.add("com.delphicoder.flud");
        trs.add("hu.tagsoft.ttorent.lite");
        trs.add("com.dv.adm");
        trs.add("com.mediaget.android");
        trs.add("idm.internet.download.manager");
        trs.add("com.mobilityflow.torrent");
        trs.add("com.frostwire.android");
        trs.add("co.we.torrent");
        trs.add("com.teeonsoft.ztorrent");
        trs.add("intelligems.torrdroid");
        trs.add("com.akingi.torrent");
        trs.add("org.proninyaroslav.libretorrent");
        trs.add("org.vuze.torrent.downloader");
        trs.add("com.AndroidA.DroiDownloader");
        trs.add("movie.downloader.moviedownloader.movie");
        trs.add("com.samp.money.carinsurance");
        trs.add("torrentvillalite.romreviewer.com");
        trs.add("movie.tvshow.details");
        return trs;
    }

    /**
     * Sets the buttons from isPlanRestricted: when true, connect is hidden, disconnect shown and
     * the test button greyed and disabled; otherwise the reverse. The connect button is only
     * enabled here once a server is chosen, and updateMenu runs at the end so the menu follows the
     * same state.
     */
    public final void updateButtons() {
        if (isPlanRestricted()) {
            testButton.setEnabled(false);
            testButton.setBackground(this.getDrawable(R.drawable.round_gray_button));
            connectButton.setVisibility(View.INVISIBLE);
            disconnectButton.setVisibility(View.VISIBLE);
        } else {
            testButton.setEnabled(true);
            testButton.setBackground(this.getDrawable(R.drawable.round_button));
            connectButton.setVisibility(View.VISIBLE);
            disconnectButton.setVisibility(View.INVISIBLE);
        }

        if (AdConfig.currentServer != null) {
            connectButton.setEnabled(true);
        }

        disconnectButton.setEnabled(true);

        serverNameView.setEnabled(true);
        statusView.setEnabled(true);
        protocolView.setEnabled(true);

        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.setBackground(this.getDrawable(R.drawable.border));
        bannerLayout.setEnabled(false);

        updateMenu();
    }
    /**
     * Sends two separate product queries, one for "01bbvpn_m" and one for "01bbvpn_y", both as
     * "subs" products, with results going to ResultHandler 17 and 18. It needs billingClient to be
     * set; with a null client the first billingClient.d call throws.
     */
    public final void queryProductDetails() {
        g3.c_2 query = new g3.c_2(16, false);
        E2.c_2 productParams = new E2.c_2();
        productParams.a = "01bbvpn_m";
        productParams.b = "subs";
        l_2 product = productParams.a();
        Object[] products = {product};
        y1_2.f(products, 1);
        query.l(u2.d_2.h(products, 1));
        if (query.b == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        D0.k_2 query_params = new D0.k_2(query);
        billingClient.d(query_params, new ResultHandler(17));

        g3.c_2 query2 = new g3.c_2(16, false);
        E2.c_2 productParams2 = new E2.c_2();
        productParams2.a = "01bbvpn_y";
        productParams2.b = "subs";
        Object[] products2 = {productParams2.a()};
        y1_2.f(products2, 1);
        query2.l(u2.d_2.h(products2, 1));
        if (query2.b == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        D0.k_2 query_params2 = new D0.k_2(query2);
        billingClient.d(query_params2, new ResultHandler(18));
    }

    /**
     * Saves the chosen server's id, config file name and IP address; chooseServer later reads back
     * only the IP. Any failure, including a null currentServer, is swallowed.
     */
    public final void saveCurrentServer() {
        SharedPreferences sharedPref;
        try {
            sharedPref = this.getApplicationContext().getSharedPreferences(AdConfig.prefsName, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("bbvpn_current_server_id", AdConfig.currentServer.id).apply();
            editor.putString("bbvpn_current_server_filename", AdConfig.currentServer.fileName).apply();
            editor.putString("bbvpn_current_server_ip", AdConfig.currentServer.ip).apply();
        } catch (Exception ignore) {
        }
    }
    /**
     * Fills AdConfig.currentServer in order: keep the server already chosen; for users subscribed
     * by both flags, the server whose IP was saved; then the server of the current VPN session;
     * finally a random eligible server. It then saves the choice and updates the labels.
     */
    public final void chooseServer() {
        if (ServerList.servers.size() == 0) {
            ServerList.populate();
        }

        if (AdConfig.currentServer == null && isSubscribedStatic() && isSubscribed) {
            try {
                SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences(AdConfig.prefsName, MODE_PRIVATE);
                String ip_saved = sharedPref.getString("bbvpn_current_server_ip", "");
                if (!ip_saved.isEmpty()) {
                    AdConfig.currentServer = ServerList.findByIp(ip_saved);
                }
            }
            catch (Exception ignore) {
            }
        }

        if (AdConfig.currentServer == null) {
            VpnSession vpn_status = SessionHolder.current;
            if (vpn_status != null) {
                Server server = vpn_status.server;
                if (server != null && !server.ip.isEmpty()) {
                    try {
                        AdConfig.currentServer = ServerList.findByIp(vpn_status.server.ip);
                    } catch (Exception e) {
                        AdConfig.currentServer = null;
                    }
                }
            }
        }

        if (AdConfig.currentServer == null) {
            boolean subscribed = isSubscribedStatic() && isSubscribed;
            ArrayList servers = ServerList.servers;
            if (servers.size() == 0) {
                ServerList.populate();
            }

            ArrayList indexes = new ArrayList();

            // tier 0 servers are disabled, tier 2 servers are only offered to subscribers
            for (int i = 0; i < servers.size(); i++) {
                if (((Server) servers.get(i)).tier != 0 &&
                        (subscribed || ((Server) servers.get(i)).tier == 1)) {
                    indexes.add(i);
                }
            }

            Server server = null;
            Random random = new Random();
            int count = 0;
            int maxCount = 50;
            // Indexes were already filtered, so the first draw normally succeeds; the checks are
            // repeated in the loop. count runs from 0 to 50 before each draw, which allows at most
            // 51 draws.
            while (server == null && count <= maxCount && indexes.size() > 0) {
                count++;
                int r = random.nextInt(indexes.size());

                try {
                    server = (Server) servers.get((Integer) indexes.get(r));
                } catch (Exception ignore) {
                    server = null;
                }

                if (server != null && server.tier == 0) {
                    server = null;
                }

                if (server != null && !subscribed && server.tier == 2) {
                    server = null;
                }
            }

            // Falls back to the first eligible server. With no eligible server at all the choice
            // stays null and the protocol label is cleared below.
            if (server == null && indexes.size() > 0) {
                server = (Server) servers.get(((Integer) indexes.get(0)).intValue());
            }
            AdConfig.currentServer = server;
        }

        if (AdConfig.currentServer == null) {
            this.protocolView.setText("");
        }
        else {
            connectButton.setEnabled(true);
            saveCurrentServer();
            updateServerInfo();

            // A restricted plan shows the protocol of the live connection, otherwise the protocol
            // the user chose through AdConfig.getProtocol.
            if (isPlanRestricted()) {
                this.protocolView.setText(AdConfig.connectedProtocol.equals("udp") ? R.string.prefBBVPNUDP : R.string.prefBBVPNTCP);
            } else {
                this.protocolView.setText(AdConfig.getProtocol(this).equals("udp") ? R.string.prefBBVPNUDP : R.string.prefBBVPNTCP);
            }
        }
    }
    /**
     * Shows the server on one line when name == country, otherwise name and country on two lines,
     * with the flag icon before the text. It reads AdConfig.currentServer without a null check, so
     * callers must have set it.
     */
    public final void updateServerInfo() {
        if (AdConfig.currentServer.name == AdConfig.currentServer.country) {
            serverNameView.setLines(1);
            serverNameView.setMaxLines(1);
            serverNameView.setText(AdConfig.currentServer.name);
        } else {
            serverNameView.setLines(2);
            serverNameView.setMaxLines(2);
            serverNameView.setText(AdConfig.currentServer.name + "\n" + AdConfig.currentServer.country);
        }
        serverNameView.setCompoundDrawablesWithIntrinsicBounds(AdConfig.currentServer.flagIcon, 0, 0, 0);
        serverNameView.setCompoundDrawablePadding(30);
    }
    /**
     * Posts ReloadTask 0 to the UI thread unless refreshes are blocked; onCreate blocks them
     * before its own call, so that first call posts nothing.
     */
    public final void refreshUi() {
        if (refreshBlocked) return;
        runOnUiThread(new ReloadTask(this, 0));
    }
    /**
     * Same as loadInterstitials, but does nothing until adsReady is set.
     */
    public final void loadAdsIfReady() {
        if (!adsReady) return;

        loadFirstInterstitial();
        loadSecondInterstitial();
    }
    /**
     * Starts the VPN with the current server. It reads the encrypted config asset, registers the
     * activity as a state listener, posts a timeout task and calls VpnStarter.start. Afterwards it
     * logs the connect and decides whether an ad is owed after connecting.
     */
    public final void connectVpn() {
        boolean started = false;
        // Clearing the pending mode first keeps a later check from running the connect again.
        pendingConnectMode = 0;
        lastEvent = "SERVER_CONNECT";
        refreshUi();
        // The same start time goes into AdConfig and into the ConnectTimeoutTask posted below,
        // which runs AdConfig.connectTimeout ms later.
        long startTime = AdConfig.connectStartTime = System.currentTimeMillis();
        AdConfig.excludedApps = getTorrentAppPackages();
        String vpn_config;
        try {
            // The asset name is the server's file name plus ".enc". A read failure shows a toast
            // and forces the polling chain to its last step.
            vpn_config = VpnConfigLoader.decryptAsset(getApplicationContext(), AdConfig.currentServer.fileName.concat(".enc"));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Config Error", Toast.LENGTH_LONG).show();
            postConnectCheck(true);
            return;
        }

        if (AdConfig.currentServer.configKey == "p1") {
            AdConfig.currentServer.configKey = VpnConfigLoader.vpnPassword;
        }

        try {
            AdConfig.currentServer.protocol = AdConfig.getProtocol(this);
            BBVActivity mActivity = thisActivity;
            synchronized (AdConfig.class) {
                // The listener is added under the AdConfig class lock and skipped when already
                // present, so repeated connects do not register it twice.
                if (!AdConfig.stateListeners.contains(mActivity)) {
                    AdConfig.stateListeners.add(mActivity);
                }
            }
            Toast.makeText(getApplicationContext(), getString(R.string.prefBBVPNUpdating), Toast.LENGTH_SHORT).show();
            // vpnActive is set before the start call, so a postConnectCheck arriving meanwhile
            // returns at once. A start that throws (remote or lockdown) clears it again.
            AdConfig.vpnActive = true;

            mainHandler.postDelayed(
                    new ConnectTimeoutTask(this,
                            startTime,
                            0),
                            AdConfig.connectTimeout);

            // started decides below whether an ad is owed after the connect.
            started = VpnStarter.start(thisActivity, vpn_config, AdConfig.currentServer);
        } catch (RemoteException e) {
            AdConfig.connectStartTime = 0;
            AdConfig.vpnActive = false;
            Toast.makeText(getApplicationContext(), "RemoteException", Toast.LENGTH_LONG).show();
            try {
                final Bundle bundle = new Bundle();
                bundle.putString("server_id", AdConfig.currentServer.name + " " + AdConfig.currentServer.country + " " + AdConfig.currentServer.ip);
                String nativeApi = "error";
                try {
                    nativeApi = NativeUtils.getNativeAPI();
                } catch (UnsatisfiedLinkError | NoClassDefFoundError ignore) {
                }
                bundle.putString("native_api", nativeApi);
                this.analytics.logEvent("own_error_connected", bundle);
            } catch (Exception ignore) {
            }

            this.retryCount = 0;
            postConnectCheck(true);
            return;
        } catch (IllegalStateException e) {
            // Only an IllegalStateException whose message mentions lockdown mode is handled here;
            // any other is rethrown. After it, VpnStateTask 2 runs on the UI thread and the method
            // goes on with started still false.
            String message = e.getMessage();
            if (message == null || !message.contains("lockdown mode")) {
                throw e;
            }
            AdConfig.vpnActive = false;
            runOnUiThread(new VpnStateTask(this, 2));
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("server_id", AdConfig.currentServer.name + " " + AdConfig.currentServer.country + " " + AdConfig.currentServer.ip);
            bundle.putString("server_country", AdConfig.currentServer.country);
            if (isSubscribedStatic() && this.isSubscribed) {
                this.analytics.logEvent("own_server_connect_subs", bundle);
            } else {
                this.analytics.logEvent("own_server_connect", bundle);
            }
        } catch (Exception ignore) {
        }
        // After a started connect with ads owed, or with AdConfig.adsAfterConnect above 0, exactly
        // one ad is owed and a show is tried. For example, retryCount 0, adsAfterConnect 1 and
        // started true give retryCount 1; a successful show brings it back to 0. Otherwise it is
        // set to -1.
        if ((this.retryCount > 0 || AdConfig.adsAfterConnect > 0) && started) {
            this.retryCount = 1;
            showInterstitialIfReady(true);
        } else {
            this.retryCount = -1;
        }
        updateButtons();
    }
    /**
     * With no products cached, retry shows an error, forces the wait to end and queries again.
     * Without retry it only starts a normal check.
     */
    public final void openSubscription(boolean retry) {
        // Resets the phase and the owed ads, so the check started below uses the default wait
        // limit and waits for no ads.
        this.connectionState = 0;
        this.retryCount = 0;
        if (AdConfig.productDetails.isEmpty()) {
            if (retry) {
                Toast.makeText(getApplicationContext(), getString(R.string.prefBBVPNErrorProducts), Toast.LENGTH_LONG).show();
            } else {
                postConnectCheck(false);
                return;
            }
        } else {
            // The result comes back to onActivityResult as "SUBSCRIPTION" with a planType extra.
            startActivityForResult(new Intent(this, SubscriptionActivity.class), 1);
            return;
        }
        postConnectCheck(true);
        queryProductDetails();
    }
    @Override
    public final void onStatusChanged(int level) {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(this.getMainLooper());
        }
        this.mainHandler.post(new StatusRunnable(level, 1, this));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            String extra = intent.getStringExtra("RESULT");
            switch (extra) {
                case "SUBSCRIPTION":
                    // planType defaults to 1; 1 buys "01bbvpn_m", 2 buys "01bbvpn_y", and any
                    // other value does nothing. With no product details cached, an error is shown
                    // and the products are queried again.
                    int planType = intent.getIntExtra("planType", 1);
                    if (AdConfig.productDetails.isEmpty()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.prefBBVPNErrorProducts), Toast.LENGTH_LONG).show();
                        queryProductDetails();
                    } else {
                        switch (planType) {
                            case 1:
                                launchBilling("01bbvpn_m");
                                break;
                            case 2:
                                launchBilling("01bbvpn_y");
                                break;
                        }
                    }
                    break;
                case "SERVERS":
                    // A server change owes AdConfig.adsOnServerChange ads to users not subscribed
                    // by both flags.
                    if (!isSubscribedStatic() || !this.isSubscribed) {
                        this.retryCount = AdConfig.adsOnServerChange;
                    }
                    // A server_id of -1 means no server was picked, and the current choice is
                    // kept.
                    int id = intent.getIntExtra("server_id", -1);
                    if (id > -1) {
                        AdConfig.currentServer = ServerList.findById(id);
                        if (AdConfig.currentServer != null) {
                            connectButton.setEnabled(true);
                            updateServerInfo();
                            if (isPlanRestricted()) {
                                this.protocolView.setText(AdConfig.connectedProtocol.equals("udp") ? R.string.prefBBVPNUDP : R.string.prefBBVPNTCP);
                            } else {
                                this.protocolView.setText(AdConfig.getProtocol(this).equals("udp") ? R.string.prefBBVPNUDP : R.string.prefBBVPNTCP);
                            }

                            saveCurrentServer();
                        }
                    }
                    updateButtons();

                    // With no current server the bundle throws and the catch skips the logging.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("server_id", AdConfig.currentServer.name + " " + AdConfig.currentServer.country + " " + AdConfig.currentServer.ip);
                        bundle.putString("server_country", AdConfig.currentServer.country);
                        if (isSubscribedStatic() && this.isSubscribed) {
                            this.analytics.logEvent("own_change_server_subs", bundle);
                        } else {
                            this.analytics.logEvent("own_change_server", bundle);
                        }
                    } catch (Exception ignore) {
                    }
                    break;
                case "START-SUBSCRIPTION":
                    openSubscription(true);
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connectButton:
                // With no server chosen, a connect tap opens the server list instead.
                if (AdConfig.currentServer == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.prefBBVPNEmptyServerList), Toast.LENGTH_LONG).show();
                    openServerList();
                    return;
                }

                if (!isSubscribedStatic() || !this.isSubscribed) {
                    // Detect ad hosts blocked through the system hosts file
                    String[] bbVpnAdRelatedHostsFileList = {"/etc/hosts", "/system/etc/hosts", "/data/data/hosts"};
                    String[] bbVpnAdRelatedWebsites = {"admob", "amazon-adsystem", "googleads"};
                    boolean adBlockEnabled = false;
                    File f = null;
                    // Uses the first readable path in the list; when none is readable, f is the
                    // last path and fails the canRead test below, so no file is scanned.
                    for (String strFile : bbVpnAdRelatedHostsFileList) {
                        try {
                            f = new File(strFile);
                            if (f.canRead()) {
                                break;
                            }
                        } catch (Exception e) {
                            break;
                        }
                    }

                    if (f != null && f.canRead()) {
                        BufferedReader br = null;
                        try {
                            // Open the file
                            br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
                            String strLine;
                            // Read File Line by Line
                            while ((strLine = br.readLine()) != null) {
                                strLine = strLine.trim();
                                if ((strLine.length() != 0) && (strLine.charAt(0) != '#')) {
                                    for (String bbVpnHost : bbVpnAdRelatedWebsites) {
                                        if (strLine.contains(bbVpnHost)) {
                                            adBlockEnabled = true;
                                        }
                                    }
                                }
                            }
                            // Close the input stream
                            br.close();
                            br = null;
                        } catch (Exception e) {
                        } finally {
                            if (br != null) {
                                try {
                                    br.close();
                                } catch (IOException ignore) {
                                }
                            }
                        }
                    }


                    // The dialog is added through a BackStackRecord built on the activity's
                    // fragment manager, and the connect tap ends here.
                    if (adBlockEnabled) {
                        AdBlockDialogFragment adb = new AdBlockDialogFragment();
                        FragmentManager frm = ((FragmentHostCallback) mFragments.mHost).mFragmentManager;
                        adb.mDismissed = false;
                        adb.mShownByMe = true;
                        BackStackRecord transaction = new BackStackRecord(frm);
                        transaction.mReorderingAllowed = true;
                        transaction.doAddOp(0, adb, "AdBlockDialogFragment", 1);
                        transaction.commitInternal(false);
                        break;
                    }
                }
                requestedAction = 1;
                pendingAction = 2;
                adCountOne = 0;

                // When the running package name differs from packageName, a toast is shown and the
                // connect stops.
                if (!this.getApplicationContext().getPackageName().equals(packageName)) {
                    Toast.makeText(this.getApplicationContext(), "Application is corrupt! Install BBVpn from Google Play Market!", Toast.LENGTH_LONG).show();
                    break;
                }

                lastEvent = "SERVER_CONNECT";
                refreshUi();

                // Users subscribed by both flags connect at once; others owe no ads yet, set
                // pendingConnectMode 1 and start the polling chain.
                if (isSubscribedStatic() && isSubscribed) {
                    connectVpn();
                } else {
                    retryCount = 0;
                    pendingConnectMode = 1;
                    loadAdsIfReady();
                    postConnectCheck(false);
                }
                break;
            case R.id.disconnectButton:
                this.requestedAction = 2;
                this.pendingAction = 3;
                this.adCountOne = 0;
                // An exception during the disconnect only refreshes the buttons.
                try {
                    handleConnectTap();
                    return;
                }
                catch (Exception e) {
                    this.updateButtons();
                }
                break;
            case R.id.shareButton:
                // The chooser is only started when some activity can handle the SEND intent.
                if (AdConfig.shareEnabled) {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                    sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?utm_source=bbvpn&id=bbv.avdev.bbvpn\n\n");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                    try {
                        if (sendIntent.resolveActivity(this.getPackageManager()) != null) {
                            startActivity(shareIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;
            case R.id.subscribeButton:
                retryCount = 0;
                refreshUi();
                openSubscription(true);
                return;
            case R.id.testButton:
                // State 3 blocks postConnectCheck and makes onResume return early while the server
                // test runs.
                connectionState = 3;

                adCountOne = 0;
                boolean testEnabled = AdConfig.serverTestEnabled;
                // When the test is enabled and has not finished, every server is pinged; otherwise
                // state returns to 0 and the server list opens.
                if (testEnabled && !AdConfig.serverTestDone) {
                    refreshUi();

                    VpnStateTask testDoneTask = new VpnStateTask(this, 0);
                    if (AdConfig.serverTestDone) {
                        AdConfig.uiHandler.post(testDoneTask);
                    } else if (testEnabled && !AdConfig.serverTestRunning) {
                        AdConfig.serverTestRunning = true;
                        ArrayList servers = ServerList.servers;
                        int scount = servers.size();
                        AtomicInteger apc = new AtomicInteger(scount);
                        for (Object server : servers) {
                            ServerPingTask pt = new ServerPingTask((Server) server, apc, testDoneTask, 17, false);
                            AdConfig.pingExecutor.submit(pt);
                        }
                    }
                    // VpnStateTask 1 runs after serverTestDelay whether or not all pings have
                    // finished.
                    mainHandler.postDelayed(
                            new VpnStateTask(this, 1),
                            AdConfig.serverTestDelay
                    );
                    return;
                }
                connectionState = 0;
                openServerList();
                return;
            default:
                break;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // thisActivity and appContext are kept for the tasks and callbacks that need the activity
        // or the application context later.
        thisActivity = this;
        appContext = this.getApplicationContext();
        mainHandler = new Handler(getMainLooper());
        analytics = FirebaseAnalytics.getInstance(appContext);
        j0_2 measurement = analytics.a;
        measurement.a(new W_2(measurement, Boolean.TRUE));
        j0_2 measurement2 = analytics.a;
        measurement2.a(new V_2(measurement2));
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);

        setContentView(R.layout.activity_bbv);

        EdgeToEdge.enable(this);
        Toolbar toolbar = this.findViewById(R.id.toolbarBBVPN);
        this.setSupportActionBar(toolbar);
        ResultHandler rh = new ResultHandler(19);
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, rh);
        // State 1 marks startup: onResume skips ad loading and the purchase query, and the first
        // polling chain waits until forced.
        connectionState = 1;

        // The install date is written only on the first run, and isInstalledForDays measures from
        // it.
        long v = this.appContext.getSharedPreferences("bbvpn_pref_file", MODE_PRIVATE).getLong("bbvpn_install_date", 0);
        if (v == 0) {
            SharedPreferences.Editor ed = this.appContext.getSharedPreferences("bbvpn_pref_file", MODE_PRIVATE).edit();
            ed.putLong("bbvpn_install_date", new Date().getTime());
            ed.apply();
        }

        // Both subscription flags and isSubscribed start false, so ads stay active until purchases
        // have been queried.
        AdConfig.hasSubscription = isSubscribed = AdConfig.purchasesQueried = false;
        mainLayout = this.findViewById(R.id.main_layout);
        connectingLayout = this.findViewById(R.id.connectingBBVLayout);
        adLayout = this.findViewById(R.id.adLayout);
        // Blocks refreshUi and the menu items until the first polling chain hands over.
        refreshBlocked = true;
        refreshUi();
        bannerLayout = this.findViewById(R.id.bannerTestLayout);
        connectButton = this.findViewById(R.id.connectButton);
        connectButton.setOnClickListener(this);
        disconnectButton = this.findViewById(R.id.disconnectButton);
        disconnectButton.setOnClickListener(this);
        testButton = this.findViewById(R.id.testButton);
        testButton.setOnClickListener(this);
        testButton.setEnabled(false);
        testButton.setBackground(this.getDrawable(R.drawable.round_button));
        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.setBackground(this.getDrawable(R.drawable.border));
        bannerLayout.setEnabled(false);
        shareButton = this.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(this);
        shareButton.setEnabled(true);
        serverNameView = this.findViewById(R.id.ipAddressLabel);
        serverNameView.setFocusable(false);


        statusView = this.findViewById(R.id.statusLabel);
        statusView.setFocusable(false);
        protocolView = this.findViewById(R.id.portLabel);
        protocolView.setFocusable(false);
        setTitle(getString(R.string.prefBBVPNTitle,
                            getString(R.string.app_name),
                            "5.2.3"));
        lastEvent = "CREATE_APP";
        // ReloadTask 1 runs on a new background thread, not on the main thread.
        new Thread(new ReloadTask(this, 1)).start();

        Context context = thisActivity;
        l2.e_2 updateComponent;
        // The shared update component is created once under the class lock, from the application
        // context when there is one, and reused afterwards.
        synchronized (l2.b_2.class) {
            if (l2.b_2.a == null) {
                Context applicationContext = context.getApplicationContext();
                Context baseContext = applicationContext != null ? applicationContext : context;
                F0.g_2 contextModule = new F0.g_2(baseContext, false);
                l2.b_2.a = new l2.e_2(contextModule);
            }
            updateComponent = l2.b_2.a;
        }
        appUpdateManager = (d_2) updateComponent.a.zza();

        l2.h updateService = appUpdateManager.a;
        String packageName = appUpdateManager.b.getPackageName();
        a_2 logger = l2.h.e;
        m2.m_2 serviceConnection = updateService.a;
        Task task;
        // Without a service connection the update request becomes a failed task with code -9,
        // logged only when PlayCore error logging is on; otherwise the request is posted to the
        // connection's handler. Success is handled by ActivityCallback.
        if (serviceConnection == null) {
            Object[] os = {-9};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                a_2.d(logger.a, "onError(%d)", os);
            }
            task = Tasks.forException(new n2.a_2(-9));
        }
        else {
            logger.a("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            l2.f_2 requestTask = new l2.f_2(updateService, taskCompletionSource, packageName, taskCompletionSource);
            l2.f_2 postedTask = new l2.f_2(serviceConnection, taskCompletionSource,
                    taskCompletionSource, requestTask);
            serviceConnection.a().post(postedTask);
            task = taskCompletionSource.getTask();
        }
        task.addOnSuccessListener(new ActivityCallback(this));
        setAdVisibility(false);

        // The review request is only made once the app has been installed for
        // AdConfig.reviewAfterDays days; its result goes to ActivityCallback, and onResume
        // launches the flow once reviewInfo is set.
        if (isInstalledForDays(AdConfig.reviewAfterDays)) {
            Context reviewContext = thisActivity;
            Context reviewAppContext = reviewContext.getApplicationContext();
            Context reviewBaseContext = reviewAppContext != null ? reviewAppContext : reviewContext;
            reviewManager = new ReviewManager(new p2.b_2(reviewBaseContext));
            p2.b_2 reviewService = reviewManager.service;
            String packageName2 = reviewService.b;
            H2.y_2 reviewLogger = p2.b_2.c;
            reviewLogger.c("requestInAppReview (%s)", packageName2);
            q2.h reviewConnection = reviewService.a;
            Task reviewTask;
            // Without a review connection, the task fails at once with error code -1 and a
            // formatted message.
            if (reviewConnection == null) {
                Object[] os = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    H2.y_2.e(reviewLogger.a, "Play Store app is either not installed or not the official version", os);
                }
                Integer errorCode = -1;
                String errMsg = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode, !r2.a_2.a.containsKey(errorCode) ? "" : r2.a_2.a.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + r2.a_2.b.get(errorCode) + ")");
                Status status = new Status(-1, errMsg, null, null);
                reviewTask = Tasks.forException(new n2.a_2(status));
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                p2.a_2 reviewRequest = new p2.a_2(reviewService, taskCompletionSource, taskCompletionSource);
                q2.f_2 postedReview = new q2.f_2(reviewConnection, taskCompletionSource, taskCompletionSource, reviewRequest);
                reviewConnection.a().post(postedReview);
                reviewTask = taskCompletionSource.getTask();
            }
            reviewTask.addOnCompleteListener(new ActivityCallback(this));
        }
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Watches networks with the internet capability through VpnNetworkCallback; onDestroy
        // unregisters it.
        networkCallback = new VpnNetworkCallback(1, this);
        // The callback is unregistered in onDestroy.
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so updateMenu can enable and disable items later; the main_menu item is
        // hidden while the VPN is marked active.
        optionsMenu = menu;
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_bbv, menu);
        MenuItem tools = menu.findItem(R.id.main_menu);
        tools.setVisible(!AdConfig.vpnActive);
        updateMenu();
        return true;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters only when both were set, which onCreate does at its end.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.appsSettings:
                // Each menu item clears the owed ads before leaving the screen; the two settings
                // items also reset the phase to 0 and set pendingAction 4 or 5.
                retryCount = 0;
                refreshUi();
                pendingAction = 4;
                connectionState = 0;
                AdConfig.excludedApps = getTorrentAppPackages();
                startActivityForResult(new Intent(thisActivity, AppsSetingsActivity.class), 1);
                break;
            case R.id.bbvPremium:
                retryCount = 0;
                refreshUi();
                openSubscription(true);
                break;
            case R.id.bbvSettings:
                retryCount = 0;
                refreshUi();
                pendingAction = 5;
                connectionState = 0;
                startActivityForResult(new Intent(thisActivity, SettingsActivity.class), 1);
                break;
            case R.id.sendInviteFriend:
                retryCount = 0;
                if (AdConfig.shareEnabled) {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                    sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?utm_source=bbvpn&id=bbv.avdev.bbvpn\n\n");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                    try {
                        if (sendIntent.resolveActivity(this.getPackageManager()) != null) {
                            startActivity(shareIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;
        }
        return true;
    }
    @Override
    public final void onPause() {
        super.onPause();
        // While paused, showAdByCode shows nothing and tryShowAdThenConnect holds back the pending
        // action unless an ad is on screen.
        isPaused = true;
    }
    @Override
    public final void onResume() {
        super.onResume();
        // During the server test, onResume returns before clearing isPaused.
        if (connectionState == 3) return;
        isPaused = false;
        AdConfig.adShowing = false;
        refreshUi();
        if (mainHandler == null) mainHandler = new Handler(getMainLooper());
        // Outside startup each resume reloads ads and queries purchases.
        if (connectionState != 1) {
            loadAdsIfReady();
            queryPurchases();
        }
        ServerList.populate();
        chooseServer();
        updateMenu();
        // During startup the check starts here; the second call below returns at once when this
        // one left connectInProgress set.
        if (connectionState == 1) {
            postConnectCheck(false);
        } else if (this.retryCount == 0 && firstResume) {
            ReviewInfo rInfo = this.reviewInfo;
            if (rInfo != null) {
                this.firstResume = false;
                reviewManager.launchReviewFlow(this.thisActivity, rInfo).addOnCompleteListener(new ResultHandler(21));
            }
        }
        // A free user on a restricted plan with no ad for adIntervalMinutes owes at least
        // adsOnResume ads. For example, with 5 minutes and a last ad 6 minutes ago, 360000 ms ago
        // is before now minus 300000 ms, so the owed count is raised.
        if (!isSubscribedStatic() && !this.isSubscribed && isPlanRestricted()
                && this.lastAdShowTime < System.currentTimeMillis() - 60000L * AdConfig.adIntervalMinutes) {
            if (this.retryCount < AdConfig.adsOnResume) {
                this.retryCount = AdConfig.adsOnResume;
            }
        }

        if (connectionState == 1) {
            postConnectCheck(false);
            return;
        }
        // State 2 makes the next polling chain use AdConfig.adWaitStepsResume as its limit.
        connectionState = 2;
        if (AdConfig.currentServer == null) {
            this.protocolView.setText("");
        }
        else {
            connectButton.setEnabled(true);
            if (isPlanRestricted()) {
                this.protocolView.setText(AdConfig.connectedProtocol.equals("udp") ? R.string.prefBBVPNUDP : R.string.prefBBVPNTCP);
            } else {
                this.protocolView.setText(AdConfig.getProtocol(this).equals("udp") ? R.string.prefBBVPNUDP : R.string.prefBBVPNTCP);
            }
        }
        postConnectCheck(false);
    }
    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onStop() {
        super.onStop();
    }
    /**
     * Clears the owed ads, refreshes purchases and refills ads without showing one before opening
     * the server list; the pick comes back as "SERVERS" in onActivityResult.
     */
    public final void openServerList() {
        this.retryCount = 0;
        queryPurchases();
        this.connectionState = 0;
        this.lastEvent = "CHANGE_SERVER";
        this.refreshUi();
        this.showInterstitialIfReady(false);
        this.connectionState = 0;
        Intent intent = new Intent(this, ServersActivity.class);
        intent.putExtra("isSubscribed", isSubscribedStatic());
        this.startActivityForResult(intent, 1);
    }
    public final void setAdVisibility(boolean visible) {
        // Users subscribed by both flags get no StatusUpdateTask.
        if (isSubscribedStatic() && this.isSubscribed) return;
        this.runOnUiThread(new StatusUpdateTask(this, visible));
    }
    /**
     * Drops every group-one ad whose adShownTime is more than adExpiryMinutes old, then reports
     * whether any group-one slot still holds an ad. For example, with 30 minutes, an ad whose time
     * is 1800001 ms old is dropped and adCountOne is reset.
     */
    public final boolean hasFirstAdGroupReady() {
        if (interstitialAdGroupOneB != null && adShownTimeOneB < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
            interstitialAdGroupOneB = null;
            adLoadTimeOneB = 0;
            adShownTimeOneB = 0;
            adCountOne = 0;
        }

        if (interstitialAdGroupOneA != null && adShownTimeOneA < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
            interstitialAdGroupOneA = null;
            adLoadTimeOneA = 0;
            adShownTimeOneA = 0;
            adCountOne = 0;
        }

        if (interstitialAdGroupOneC != null && adShownTimeOneC < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
            interstitialAdGroupOneC = null;
            adLoadTimeOneC = 0;
            adShownTimeOneC = 0;
            adCountOne = 0;
        }

        return interstitialAdGroupOneB != null || interstitialAdGroupOneA != null || interstitialAdGroupOneC != null;
    }
    /**
     * Same check for the group-two slots, resetting adCountTwo when a slot is dropped.
     */
    public final boolean hasSecondAdGroupReady() {
        if (interstitialAdGroupTwoB != null && adShownTimeTwoB < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
            interstitialAdGroupTwoB = null;
            adLoadTimeTwoB = 0;
            adShownTimeTwoB = 0;
            adCountTwo = 0;
        }
        if (interstitialAdGroupTwoA != null && adShownTimeTwoA < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
            interstitialAdGroupTwoA = null;
            adLoadTimeTwoA = 0;
            adShownTimeTwoA = 0;
            adCountTwo = 0;
        }
        if (interstitialAdGroupTwoC != null && adShownTimeTwoC < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
            interstitialAdGroupTwoC = null;
            adLoadTimeTwoC = 0;
            adShownTimeTwoC = 0;
            adCountTwo = 0;
        }
        return interstitialAdGroupTwoB != null || interstitialAdGroupTwoA != null || interstitialAdGroupTwoC != null;
    }
    /**
     * Menu items follow the plan and subscription state, and refreshBlocked disables all of them.
     * The ad layout is hidden by the static subscription test alone, and that part runs even
     * before the menu exists.
     */
    public final void updateMenu() {
        if (optionsMenu != null) {
            MenuItem tools = optionsMenu.findItem(R.id.appsSettings);
            tools.setEnabled(!isPlanRestricted());
            MenuItem bs = optionsMenu.findItem(R.id.bbvSettings);
            bs.setEnabled(!isPlanRestricted());
            MenuItem bp = optionsMenu.findItem(R.id.bbvPremium);
            bp.setVisible(!isSubscribedStatic());
            bp.setEnabled(true);
            MenuItem fi = optionsMenu.findItem(R.id.sendInviteFriend);
            fi.setEnabled(true);
            if (refreshBlocked) {
                tools.setEnabled(false);
                bs.setEnabled(false);
                fi.setEnabled(false);
                bp.setEnabled(false);
            }
        }

        if (isSubscribedStatic()) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
        }
    }
    public final void queryPurchases() {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }
        // Purchases queried without failure in the last 5 minutes (300000 ms) are not queried
        // again; the follow-up steps run at once instead.
        if (AdConfig.purchasesQueried && !AdConfig.purchaseQueryFailed && (AdConfig.purchasesQueriedAt > (System.currentTimeMillis() - 60000L * 5))) {
            showInterstitialIfReady(false);
            chooseServer();
            postConnectCheck(false);
            return;
        }
        // ReloadTask 2 is posted 10 s later, before the query starts; PurchaseCheckListener
        // receives ReloadTask 18.
        mainHandler.postDelayed(new ReloadTask(this,2), 10000L);
        try {
            ReloadTask onConnected = new ReloadTask(this, 18);
            billingClient.e(new PurchaseCheckListener(this, onConnected, 10, false));
        } catch (Exception ex) {
            // If starting the query throws, for example with no billing client yet, the query
            // counts as done and failed and the user is handled as free for the same follow-up
            // steps.
            AdConfig.purchasesQueried = true;
            AdConfig.hasSubscription = false;
            AdConfig.purchaseQueryFailed = true;
            this.isSubscribed = false;
            this.updateButtons();
            this.chooseServer();
            if (!isSubscribedStatic() || !isSubscribed) {
                showInterstitialIfReady(false);
            }
            this.loadAdsIfReady();
            this.postConnectCheck(false);
        }
    }
    public final void handleConnectTap() {
        refreshUi();
        this.retryCount = 0;
        if ((!isSubscribedStatic() || !this.isSubscribed) && this.requestedAction != 3) {
            this.retryCount = 0;
        }
        // A positive retryCount would route the disconnect through the ad wait with
        // pendingConnectMode 2; otherwise the VPN is disconnected at once.
        if (this.retryCount > 0) {
            this.pendingConnectMode = 2;
            this.loadAdsIfReady();
            this.postConnectCheck(false);
        } else {

            this.disconnectVpn();
        }
    }
    public final void disconnectVpn() {
        this.refreshUi();
        this.pendingConnectMode = 0;
        this.lastEvent = "SERVER_DISCONNECT";
        // Non-subscribers owe AdConfig.adsOnDisconnect ads for a disconnect, unless
        // requestedAction is 3.
        if ((!isSubscribedStatic() || !this.isSubscribed) && this.requestedAction != 3) {
            this.retryCount = AdConfig.adsOnDisconnect;
        }
        // vpnActive is cleared before the service is told to stop, so a later postConnectCheck is
        // not ended by the active check.
        AdConfig.vpnActive = false;

        try {
            BBVActivity mActivity = thisActivity;
            synchronized (AdConfig.class) {
                if (!AdConfig.stateListeners.contains(mActivity)) {
                    AdConfig.stateListeners.add(mActivity);
                }
            }
        }
        catch (Exception ignored) {
        }
        try {
            // The disconnect is sent to OpenVPNService as a start command with the DISCONNECT_VPN
            // action; a failure to start the service is ignored.
            Intent intent = new Intent(this, OpenVPNService.class);
            intent.setAction("bbv.avdev.bbvpn.DISCONNECT_VPN");
            this.startService(intent);
        } catch (Exception ignore) {
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("server_id", AdConfig.currentServer.name + " " + AdConfig.currentServer.country + " " + AdConfig.currentServer.ip);
            bundle.putString("server_country", AdConfig.currentServer.country);
            if (isSubscribedStatic() && isSubscribed) {
                this.analytics.logEvent("own_server_disconnect_subs", bundle);
            } else {
                this.analytics.logEvent("own_server_disconnect", bundle);
            }
        } catch (Exception ignore) {
        }
        // Refills empty ad slots without showing one.
        this.showInterstitialIfReady(false);
    }
    /**
     * Shows one slot picked by code: 403 group-one B, 404 group-two B, 401 group-one A, 402
     * group-two A, 405 group-one C, 406 group-two C. It returns false while paused, for an empty
     * slot or for any other code.
     */
    public final boolean showAdByCode(int code) {
        if (!this.isPaused) {
            if (code == 403) {

                if (this.interstitialAdGroupOneB == null) return false;
                // Showing lowers the owed count by one but never below 0, so a -1 set by
                // connectVpn is kept.
                if (this.retryCount > 0) {
                    this.retryCount--;
                }
                AdConfig.adShowing = true;
                // With adShownTime back to 0, the next expiry check finds the ad older than any
                // positive expiry limit and drops it, freeing the slot for a new load.
                this.adLoadTimeOneB = 0;
                this.adShownTimeOneB = 0;
                this.adCountOne = 0;
                this.lastAdShowTime = System.currentTimeMillis();
                this.interstitialAdGroupOneB.show(thisActivity);
                try {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("action", this.lastEvent);
                    this.analytics.logEvent("own_ads_show_action", bundle5);
                } catch (Exception ignore) {
                }
                return true;
            }
            if (code == 404) {
                // Same steps for the group-two B slot, resetting adCountTwo instead of adCountOne.
                if (this.interstitialAdGroupTwoB == null) return false;
                if (this.retryCount > 0) this.retryCount--;
                AdConfig.adShowing = true;
                this.adLoadTimeTwoB = 0;
                this.adShownTimeTwoB = 0;
                this.adCountTwo = 0;
                this.lastAdShowTime = System.currentTimeMillis();
                this.interstitialAdGroupTwoB.show(thisActivity);
                try {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("action", this.lastEvent);
                    this.analytics.logEvent("own_ads_show_action", bundle5);
                } catch (Exception ignore) {
                }
                return true;
            }

            // Same steps for the group-one A slot.
            if (code == 401) {
                if (this.interstitialAdGroupOneA == null) return false;

                if (this.retryCount > 0) {
                    this.retryCount--;
                }
                AdConfig.adShowing = true;
                this.adLoadTimeOneA = 0;
                this.adShownTimeOneA = 0;
                this.adCountOne = 0;
                this.lastAdShowTime = System.currentTimeMillis();
                this.interstitialAdGroupOneA.show(thisActivity);
                try {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("action", this.lastEvent);
                    this.analytics.logEvent("own_ads_show_action", bundle5);
                } catch (Exception ignore) {
                }
                return true;
            }
            // Same steps for the group-two A slot.
            if (code == 402) {
                if (this.interstitialAdGroupTwoA == null) return false;
                if (this.retryCount > 0) {
                    this.retryCount--;
                }
                AdConfig.adShowing = true;
                this.adLoadTimeTwoA = 0;
                this.adShownTimeTwoA = 0;
                this.adCountTwo = 0;
                this.lastAdShowTime = System.currentTimeMillis();
                this.interstitialAdGroupTwoA.show(thisActivity);
                try {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("action", this.lastEvent);
                    this.analytics.logEvent("own_ads_show_action", bundle5);
                } catch (Exception ignore) {
                }
                return true;
            }
            // Same steps for the group-one C slot.
            if (code == 405) {
                if (this.interstitialAdGroupOneC == null) return false;
                if (this.retryCount > 0) {
                    this.retryCount--;
                }
                AdConfig.adShowing = true;
                this.adLoadTimeOneC = 0;
                this.adShownTimeOneC = 0;
                this.adCountOne = 0;
                this.lastAdShowTime = System.currentTimeMillis();
                this.interstitialAdGroupOneC.show(thisActivity);
                try {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("action", this.lastEvent);
                    this.analytics.logEvent("own_ads_show_action", bundle5);
                } catch (Exception ignore) {
                }
                return true;
            }
            // Same steps for the group-two C slot.
            if (code == 406) {

                if (this.interstitialAdGroupTwoC == null) return false;
                if (this.retryCount > 0) {
                    this.retryCount--;
                }
                AdConfig.adShowing = true;
                this.adLoadTimeTwoC = 0;
                this.adShownTimeTwoC = 0;
                this.adCountTwo = 0;
                this.lastAdShowTime = System.currentTimeMillis();
                this.interstitialAdGroupTwoC.show(thisActivity);
                try {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("action", this.lastEvent);
                    this.analytics.logEvent("own_ads_show_action", bundle5);
                } catch (Exception ignore) {
                }
                return true;
            }
        }
        return false;
    }
}
