/*
 * Gives each test a fresh app: before() resets the static AdConfig, purchase and session state
 * that would otherwise carry over between tests. start() launches BBVActivity from the launcher
 * intent and waits until it is ready, and the static helpers move the paused main looper forward.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import config.AdConfig;
import session.SessionHolder;

/** Resets the shared state and starts the app from its launcher intent, as Android does. */
public class AppRule extends ExternalResource {
    public ActivityController<BBVActivity> controller;
    public BBVActivity activity;

    @Override
    protected void before() {
        AdConfig.currentServer = null;
        AdConfig.hasSubscription = AdConfig.purchasesQueried = AdConfig.purchaseQueryFailed = false;
        AdConfig.purchasesQueriedAt = 0;
        AdConfig.productDetails.clear();
        // 6 is the level VpnTest expects after a disconnect, so every test starts unconnected.
        AdConfig.connectionLevel = 6;
        AdConfig.vpnActive = AdConfig.adShowing = false;
        AdConfig.serverTestDone = AdConfig.serverTestRunning = false;
        AdConfig.stateListeners.clear();
        AdConfig.excludedApps = new java.util.HashSet<>();
        AdConfig.pingHost = "127.0.0.1";
        V0.c_2.owned.clear();
        SessionHolder.current = null;
    }

    /** Starts the app and lets it run through its first-start wait. */
    public BBVActivity start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("bbv.avdev.bbvpn");
        // Fails early if the manifest's launcher entry is not BBVActivity.
        assertEquals(BBVActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume, then makes the activity visible.
        controller = Robolectric.buildActivity(BBVActivity.class, launcher).setup();
        activity = controller.get();
        // Ads and billing start on background threads.
        waitFor(() -> activity.adsReady && activity.billingClient != null);
        // Five seconds of looper time lets the delayed first-start work run.
        idle(5000);
        return activity;
    }

    public static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs each task that falls due; 0 runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Polls for up to 10 s of wall-clock time, idling the main looper between sleeps so
        // results posted by background threads can land; the final idle runs whatever the last
        // pass posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
