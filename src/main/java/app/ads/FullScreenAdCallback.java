/*
 * Receives full-screen events for one interstitial slot and updates the shared slot fields on the
 * activity, reached through the owning loader. The variant picks the slot: 0, 2 and 4 are the
 * first group's A, C and B slots, and 1, 3 and any other value are the second group's A, C and B
 * slots. Showing empties the slot and raises the global AdConfig.adShowing flag, and dismissal and
 * show failure lower it again. Each handler ends by calling showInterstitialIfReady(false), and a
 * show failure also schedules an AdRetryTask.
 */
package app.ads;

import bbv.avdev.bbvpn.BBVActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.AdConfig;
import tasks.AdRetryTask;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Uses the same slot numbering as InterstitialLoader.variant, which passes its own variant
     * when it creates this callback; any value above 4 takes the default branch as the second
     * group's B slot.
     */
    public final int variant;
    /**
     * Every handler casts this to InterstitialLoader to reach the activity, so passing any other
     * load callback throws ClassCastException on the first event.
     */
    public final InterstitialAdLoadCallback owner;

    public FullScreenAdCallback(InterstitialAdLoadCallback owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        BBVActivity a;
        // The slot was already emptied when the ad appeared, so dismissal only lowers the flag;
        // only the B slots (variant 4 and above) also reset their group's load-attempt count here.
        switch (variant) {
            case 0: a = ((InterstitialLoader) owner).activity; AdConfig.adShowing = false; a.showInterstitialIfReady(false); break;
            case 1: a = ((InterstitialLoader) owner).activity; AdConfig.adShowing = false; a.showInterstitialIfReady(false); break;
            case 2: a = ((InterstitialLoader) owner).activity; AdConfig.adShowing = false; a.showInterstitialIfReady(false); break;
            case 3: a = ((InterstitialLoader) owner).activity; AdConfig.adShowing = false; a.showInterstitialIfReady(false); break;
            case 4: a = ((InterstitialLoader) owner).activity; a.adCountOne = 0; AdConfig.adShowing = false; a.showInterstitialIfReady(false); break;
            default: a = ((InterstitialLoader) owner).activity; a.adCountTwo = 0; AdConfig.adShowing = false; a.showInterstitialIfReady(false); break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        BBVActivity a;
        // Resets the slot as onAdShowedFullScreenContent does, then posts an AdRetryTask on the
        // activity's main handler 500 ms later whose code is the variant plus 4; for example,
        // variant 2 gives 6 and the default branch gives 9.
        switch (variant) {
            case 0:
                a = ((InterstitialLoader) owner).activity;
                a.interstitialAdGroupOneA = null; a.adShownTimeOneA = 0L; a.adLoadTimeOneA = 0L; a.adCountOne = 0;
                AdConfig.adShowing = false; a.showInterstitialIfReady(false);
                a.mainHandler.postDelayed(new AdRetryTask(4, this), 500); break;
            case 1:
                a = ((InterstitialLoader) owner).activity;
                a.interstitialAdGroupTwoA = null; a.adShownTimeTwoA = 0L; a.adLoadTimeTwoA = 0L; a.adCountTwo = 0;
                AdConfig.adShowing = false; a.showInterstitialIfReady(false);
                a.mainHandler.postDelayed(new AdRetryTask(5, this), 500); break;
            case 2:
                a = ((InterstitialLoader) owner).activity;
                a.interstitialAdGroupOneC = null; a.adShownTimeOneC = 0L; a.adLoadTimeOneC = 0L; a.adCountOne = 0;
                AdConfig.adShowing = false; a.showInterstitialIfReady(false);
                a.mainHandler.postDelayed(new AdRetryTask(6, this), 500); break;
            case 3:
                a = ((InterstitialLoader) owner).activity;
                a.interstitialAdGroupTwoC = null; a.adShownTimeTwoC = 0L; a.adLoadTimeTwoC = 0L; a.adCountTwo = 0;
                AdConfig.adShowing = false; a.showInterstitialIfReady(false);
                a.mainHandler.postDelayed(new AdRetryTask(7, this), 500); break;
            case 4:
                a = ((InterstitialLoader) owner).activity;
                a.interstitialAdGroupOneB = null; a.adShownTimeOneB = 0L; a.adLoadTimeOneB = 0L; a.adCountOne = 0;
                AdConfig.adShowing = false; a.showInterstitialIfReady(false);
                a.mainHandler.postDelayed(new AdRetryTask(8, this), 500); break;
            default:
                a = ((InterstitialLoader) owner).activity;
                a.interstitialAdGroupTwoB = null; a.adShownTimeTwoB = 0L; a.adLoadTimeTwoB = 0L; a.adCountTwo = 0;
                AdConfig.adShowing = false; a.showInterstitialIfReady(false);
                a.mainHandler.postDelayed(new AdRetryTask(9, this), 500); break;
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        BBVActivity a;
        // The ad is removed from its slot as soon as it is on screen, and its load and arrival
        // stamps are zeroed, so later load logic treats the slot as empty and free to refill while
        // this ad is still open.
        switch (variant) {
            case 0: AdConfig.adShowing = true; a = ((InterstitialLoader) owner).activity; a.interstitialAdGroupOneA = null; a.adShownTimeOneA = 0L; a.adLoadTimeOneA = 0L; a.adCountOne = 0; a.showInterstitialIfReady(false); break;
            case 1: AdConfig.adShowing = true; a = ((InterstitialLoader) owner).activity; a.interstitialAdGroupTwoA = null; a.adShownTimeTwoA = 0L; a.adLoadTimeTwoA = 0L; a.adCountTwo = 0; a.showInterstitialIfReady(false); break;
            case 2: AdConfig.adShowing = true; a = ((InterstitialLoader) owner).activity; a.interstitialAdGroupOneC = null; a.adShownTimeOneC = 0L; a.adLoadTimeOneC = 0L; a.adCountOne = 0; a.showInterstitialIfReady(false); break;
            case 3: AdConfig.adShowing = true; a = ((InterstitialLoader) owner).activity; a.interstitialAdGroupTwoC = null; a.adShownTimeTwoC = 0L; a.adLoadTimeTwoC = 0L; a.adCountTwo = 0; a.showInterstitialIfReady(false); break;
            case 4: AdConfig.adShowing = true; a = ((InterstitialLoader) owner).activity; a.interstitialAdGroupOneB = null; a.adShownTimeOneB = 0L; a.adLoadTimeOneB = 0L; a.adCountOne = 0; a.showInterstitialIfReady(false); break;
            default: AdConfig.adShowing = true; a = ((InterstitialLoader) owner).activity; a.interstitialAdGroupTwoB = null; a.adShownTimeTwoB = 0L; a.adLoadTimeTwoB = 0L; a.adCountTwo = 0; a.showInterstitialIfReady(false); break;
        }
    }
}
