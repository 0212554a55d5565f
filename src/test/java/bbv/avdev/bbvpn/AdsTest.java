/*
 * Drives the activity's interstitial ad slots, which are BBVActivity fields per group and letter
 * holding an ad, a load time and a shown time, through direct InterstitialLoader and
 * FullScreenAdCallback calls. The tests check which slot a failure loads next, when stalled loads
 * and expired ads are dropped, and how retries are counted and timed. Each test starts the app
 * with AppRule, which waits until ads are ready, then empties or edits slots by hand.
 * AdConfig.retryDelayMs is static, so it is saved per test instance and restored after each test.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.FullScreenAdCallback;
import app.ads.InterstitialLoader;
import bbv.avdev.bbvpn.core.OpenVPNService;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final AppRule app = new AppRule();

    private static final LoadAdError NO_FILL = new LoadAdError(3, "No fill", "test");
    /**
     * Read when the test instance is built, before any test changes it, so restore() can put the
     * original value back.
     */
    private final long retryDelayMs = AdConfig.retryDelayMs;

    @After
    public void restore() {
        AdConfig.retryDelayMs = retryDelayMs;
    }

    /**
     * Leaves group one with no ad, no load running, nothing shown and a zero count, so the next
     * callback sees the whole group empty.
     */
    private static void emptyGroupOne(BBVActivity a) {
        a.interstitialAdGroupOneA = a.interstitialAdGroupOneB = a.interstitialAdGroupOneC = null;
        a.adLoadTimeOneA = a.adLoadTimeOneB = a.adLoadTimeOneC = 0;
        a.adShownTimeOneA = a.adShownTimeOneB = a.adShownTimeOneC = 0;
        a.adCountOne = 0;
    }

    @Test
    public void owedAdIsShownOnDisconnectAndTheSlotRefills() {
        BBVActivity a = app.start();
        assertTrue(a.hasFirstAdGroupReady());
        a.disconnectButton.performClick();
        // A disconnect owes AdConfig.adsOnDisconnect ads, kept in retryCount until one is shown.
        assertEquals(AdConfig.adsOnDisconnect, a.retryCount);
        // The idle level from the service lets the owed ad be shown.
        a.onStatusChanged(OpenVPNService.LEVEL_NOT_CONNECTED);
        AppRule.idle(0);
        assertEquals(0, a.retryCount);
        assertTrue(a.lastAdShowTime > 0);
        AppRule.idle(1000);
        assertFalse(AdConfig.adShowing);
        assertNotNull(a.interstitialAdGroupOneB);
        assertTrue(a.hasFirstAdGroupReady());
    }

    @Test
    public void failedLoadsFallBackFromBToAToC() {
        BBVActivity a = app.start();
        emptyGroupOne(a);
        // A failure from loader 4 starts a load for slot OneA, marked by a nonzero adLoadTimeOneA;
        // idling lets it finish, which stores the ad and zeroes the load time.
        new InterstitialLoader(a, 4).onAdFailedToLoad(NO_FILL);
        assertTrue(a.adLoadTimeOneA > 0);
        AppRule.idle(0);
        assertNotNull(a.interstitialAdGroupOneA);
        assertEquals(0, a.adLoadTimeOneA);
        assertTrue(a.hasFirstAdGroupReady());

        // A failure from loader 0 instead clears OneA and starts a load for OneC.
        new InterstitialLoader(a, 0).onAdFailedToLoad(NO_FILL);
        assertNull(a.interstitialAdGroupOneA);
        assertTrue(a.adLoadTimeOneC > 0);
        AppRule.idle(0);
        assertNotNull(a.interstitialAdGroupOneC);
    }

    @Test
    public void stalledLoadIsForgottenAndExpiredAdDropped() {
        BBVActivity a = app.start();
        emptyGroupOne(a);
        // A load time one minute past adLoadTimeoutMinutes counts as stalled, so the failure
        // starts a fresh load and overwrites the old time.
        long stalled = System.currentTimeMillis() - (AdConfig.adLoadTimeoutMinutes + 1) * 60000L;
        a.adLoadTimeOneA = stalled;
        new InterstitialLoader(a, 4).onAdFailedToLoad(NO_FILL);
        assertTrue(a.adLoadTimeOneA > stalled);

        // A load still in flight blocks a second one.
        long inFlight = a.adLoadTimeOneA - 1000;
        a.adLoadTimeOneA = inFlight;
        new InterstitialLoader(a, 4).onAdFailedToLoad(NO_FILL);
        assertEquals(inFlight, a.adLoadTimeOneA);

        AppRule.idle(0);
        // Backdating the shown time past adExpiryMinutes makes hasFirstAdGroupReady drop the OneA
        // ad and report false.
        a.adShownTimeOneA = System.currentTimeMillis() - (AdConfig.adExpiryMinutes + 1) * 60000L;
        assertFalse(a.hasFirstAdGroupReady());
        assertNull(a.interstitialAdGroupOneA);
    }

    @Test
    public void cSlotRetriesUntilMaxLoadAttempts() {
        BBVActivity a = app.start();
        // With zero delay each retry starts its load at once, so the result can be checked in the
        // same pass of the loop.
        AdConfig.retryDelayMs = 0;
        emptyGroupOne(a);
        for (int attempt = 1; attempt <= AdConfig.maxLoadAttempts; attempt++) {
            a.interstitialAdGroupOneB = null;
            a.adLoadTimeOneB = 0;
            new InterstitialLoader(a, 2).onAdFailedToLoad(NO_FILL);
            assertEquals(attempt, a.adCountOne);
            // Each failure adds one to adCountOne; once the count reaches maxLoadAttempts, no new
            // OneB load is started.
            assertEquals(attempt < AdConfig.maxLoadAttempts, a.adLoadTimeOneB > 0);
        }

        // With a delay the retry waits on the main handler.
        AdConfig.retryDelayMs = 1000;
        emptyGroupOne(a);
        // Loader 3's retry targets slot TwoB; clearing that slot after the call shows the load
        // starts only when the 1000 ms delay has run out, not at 500 ms.
        new InterstitialLoader(a, 3).onAdFailedToLoad(NO_FILL);
        a.interstitialAdGroupTwoB = null;
        a.adLoadTimeTwoB = 0;
        AppRule.idle(500);
        assertEquals(0, a.adLoadTimeTwoB);
        AppRule.idle(500);
        assertTrue(a.adLoadTimeTwoB > 0 || a.interstitialAdGroupTwoB != null);
    }

    @Test
    public void failedShowEmptiesTheSlotAndFetchesForItsGroup() {
        BBVActivity a = app.start();
        a.interstitialAdGroupTwoB = null;
        a.adLoadTimeTwoB = a.adShownTimeTwoB = 0;
        AdConfig.adShowing = true;
        // Without ads ready nothing else refills the slots, so the retry task is what fetches.
        a.adsReady = false;
        a.interstitialAdGroupTwoA = a.interstitialAdGroupOneB;
        // A failed show clears slot TwoA and the showing flag at once, while the TwoB refill lands
        // between 400 and 600 ms later.
        new FullScreenAdCallback(new InterstitialLoader(a, 1), 1).onAdFailedToShowFullScreenContent(new AdError(0, "x", "test"));
        assertNull(a.interstitialAdGroupTwoA);
        assertFalse(AdConfig.adShowing);
        AppRule.idle(400);
        assertNull(a.interstitialAdGroupTwoB);
        AppRule.idle(200);
        assertNotNull(a.interstitialAdGroupTwoB);
    }
}
