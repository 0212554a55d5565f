package config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bbv.avdev.bbvpn.core.LogItem;
import model.ConnectionListener;
import model.Server;
import V0.k_2;

/**
 * Settings and state shared by the screens, the ad slots, billing and the VPN service.
 */
public final class AdConfig {
    private AdConfig() {
    }

    // Purchase query state: see BBVActivity.isSubscribedStatic and queryPurchases.
    public static boolean hasSubscription = false;
    public static boolean purchasesQueried = false;
    public static boolean purchaseQueryFailed = false;
    public static long purchasesQueriedAt = 0;
    /** Subscription product details by product id. */
    public static final Map<String, k_2> productDetails = new ConcurrentHashMap<>();

    /** VPN status level; 6 and 8 are the idle levels. */
    public static int connectionLevel = 6;
    /** What the VPN service logged. */
    public static final LinkedList<LogItem> logBuffer = new LinkedList<>();
    public static boolean vpnActive = false;
    public static boolean connectPending = false;
    public static long connectStartTime = 0;
    /** How long a connect may take before it is given up, in ms. */
    public static long connectTimeout = 30000;
    public static String connectedProtocol = "udp";
    /** Apps kept outside the tunnel. */
    public static Set<String> excludedApps = new HashSet<>();
    public static final CopyOnWriteArrayList<ConnectionListener> stateListeners = new CopyOnWriteArrayList<>();
    public static Server currentServer = null;

    // Ad wait: 500 ms steps per owed ad, or per start mode when none is owed.
    public static int adWaitStepsPerAd = 6;
    public static int adWaitStepsStart = 6;
    public static int adWaitStepsResume = 4;
    public static int adWaitStepsDefault = 6;
    // Ads owed after each action.
    public static int adsAfterConnect = 1;
    public static int adsOnDisconnect = 1;
    public static int adsOnResume = 1;
    public static int adsOnServerChange = 1;
    /** A load older than this counts as lost. */
    public static long adLoadTimeoutMinutes = 2;
    /** A loaded ad older than this is dropped. */
    public static long adExpiryMinutes = 55;
    /** A resume owes an ad when the last one is older than this. */
    public static long adIntervalMinutes = 5;
    public static int maxLoadAttempts = 3;
    public static long retryDelayMs = 10000;
    public static boolean adShowing = false;

    public static long installCheckDays = 3;
    public static long reviewAfterDays = 7;

    public static boolean serverTestEnabled = true;
    public static boolean serverTestDone = false;
    public static boolean serverTestRunning = false;
    /** How long the server test runs before the list opens anyway, in ms. */
    public static long serverTestDelay = 10000;
    /** Where the server test sends its pings; unset, each server's own address. */
    public static String pingHost = System.getProperty("bbvpn.pingHost");
    public static final ExecutorService pingExecutor = Executors.newFixedThreadPool(4);
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static boolean shareEnabled = true;

    public static final String prefsName = "bbvpn_prefs";
    /** The preference that the settings screen stores the protocol under. */
    public static final String protocolKey = "bbvpn_protocol";

    /** The protocol chosen in the settings, "udp" or "tcp". */
    public static String getProtocol(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(protocolKey, "udp");
    }
}
