/*
 * Handles the outcome of an interstitial load for one slot, chosen by variant with the same
 * numbering as FullScreenAdCallback, and keeps the activity's per-slot ad, load-start and arrival
 * fields current. On success the ad is stored and given a FullScreenAdCallback carrying the same
 * variant. A failure in a B slot falls through to loading the group's A slot, and a failure in an
 * A slot falls through to its C slot. A failure in a C slot counts an attempt and schedules or
 * starts a reload while the count stays below AdConfig.maxLoadAttempts. Each group shares one
 * attempt counter across its three slots.
 */
package app.ads;

import bbv.avdev.bbvpn.BBVActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.AdConfig;

public final class InterstitialLoader extends InterstitialAdLoadCallback {
    public final int variant;
    /**
     * Holds every slot field that this class and FullScreenAdCallback change; the show callback
     * reaches the activity through this field.
     */
    public final BBVActivity activity;

    public InterstitialLoader(BBVActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0: {
                BBVActivity a = activity;
                // The failed slot is emptied even for subscribers, so its zeroed load stamp lets a
                // later request start anew.
                a.interstitialAdGroupOneA = null; a.adLoadTimeOneA = 0L; a.adShownTimeOneA = 0L;
                // Fallback loading is skipped only when both the static and the instance
                // subscription checks are true; either one alone does not stop it.
                if (BBVActivity.isSubscribedStatic() && a.isSubscribed) break;
                // While a slot has no ad, adLoadTime holds the time its load began. A load older
                // than adLoadTimeoutMinutes counts as stalled and is forgotten. For example, with 2
                // minutes the cutoff is now minus 120000 ms.
                if (a.interstitialAdGroupOneC == null && a.adLoadTimeOneC > 0 && a.adLoadTimeOneC < System.currentTimeMillis() - AdConfig.adLoadTimeoutMinutes * 60000L) {
                    a.adShownTimeOneC = 0L; a.adLoadTimeOneC = 0L; a.adCountOne = 0;
                }
                // A filled fallback slot whose ad arrived before now minus adExpiryMinutes is
                // dropped, so the next step can reload it; with 60 minutes the cutoff is now minus
                // 3600000 ms.
                if (a.interstitialAdGroupOneC != null && a.adShownTimeOneC < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
                    a.interstitialAdGroupOneC = null; a.adShownTimeOneC = 0L; a.adLoadTimeOneC = 0L; a.adCountOne = 0;
                }
                // A load starts only when the slot is empty and no load is pending. Stamping the
                // start time before calling load makes a second failure arriving meanwhile skip
                // this branch instead of requesting twice.
                if (a.adLoadTimeOneC == 0L && a.interstitialAdGroupOneC == null) {
                    a.adLoadTimeOneC = System.currentTimeMillis(); a.interstitialAdGroupOneC = null; a.adShownTimeOneC = 0L;
                    // The new loader takes variant 2, so if this load fails too, the chain moves
                    // on to the C-slot retry counting below.
                    InterstitialAd.load(a.appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_1", new AdRequest.Builder().build(), new InterstitialLoader(a, 2));
                }
                break;
            }
            case 1: {
                BBVActivity a = activity;
                a.interstitialAdGroupTwoA = null; a.adLoadTimeTwoA = 0L; a.adShownTimeTwoA = 0L;
                if (BBVActivity.isSubscribedStatic() && a.isSubscribed) break;
                // Same sequence as variant 0 for the second group, falling back to its C slot with
                // loader variant 3.
                if (a.interstitialAdGroupTwoC == null && a.adLoadTimeTwoC > 0 && a.adLoadTimeTwoC < System.currentTimeMillis() - AdConfig.adLoadTimeoutMinutes * 60000L) {
                    a.adShownTimeTwoC = 0L; a.adLoadTimeTwoC = 0L; a.adCountTwo = 0;
                }
                if (a.interstitialAdGroupTwoC != null && a.adShownTimeTwoC < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
                    a.interstitialAdGroupTwoC = null; a.adShownTimeTwoC = 0L; a.adLoadTimeTwoC = 0L; a.adCountTwo = 0;
                }
                if (a.adLoadTimeTwoC == 0L && a.interstitialAdGroupTwoC == null) {
                    a.adLoadTimeTwoC = System.currentTimeMillis(); a.interstitialAdGroupTwoC = null; a.adShownTimeTwoC = 0L;
                    InterstitialAd.load(a.appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_2", new AdRequest.Builder().build(), new InterstitialLoader(a, 3));
                }
                break;
            }
            case 2: {
                activity.interstitialAdGroupOneC = null; activity.adLoadTimeOneC = 0L; activity.adShownTimeOneC = 0L;
                // C-slot failures are the only place in this class where the shared counter rises.
                // With maxLoadAttempts 3, the first and second failures leave counts 1 and 2 and
                // retry, while the third makes 3 and stops.
                activity.adCountOne++;
                if (activity.adCountOne < AdConfig.maxLoadAttempts) {
                    // A positive retryDelayMs defers the retry through a ReloadTask with code 19
                    // on the main handler; zero or less calls loadFirstInterstitial at once.
                    if (AdConfig.retryDelayMs > 0) activity.mainHandler.postDelayed(new ReloadTask(activity, 19), AdConfig.retryDelayMs);
                    else activity.loadFirstInterstitial();
                }
                break;
            }
            case 3: {
                activity.interstitialAdGroupTwoC = null; activity.adLoadTimeTwoC = 0L; activity.adShownTimeTwoC = 0L;
                activity.adCountTwo++;
                if (activity.adCountTwo < AdConfig.maxLoadAttempts) {
                    // Same as the first group, with ReloadTask code 20 and loadSecondInterstitial.
                    if (AdConfig.retryDelayMs > 0) activity.mainHandler.postDelayed(new ReloadTask(activity, 20), AdConfig.retryDelayMs);
                    else activity.loadSecondInterstitial();
                }
                break;
            }
            case 4: {
                BBVActivity a = activity;
                // A B-slot failure falls back to the first group's A slot through the same stale,
                // expiry and idle checks, and its loader takes variant 0.
                a.interstitialAdGroupOneB = null; a.adLoadTimeOneB = 0L; a.adShownTimeOneB = 0L;
                if (BBVActivity.isSubscribedStatic() && a.isSubscribed) break;
                if (a.interstitialAdGroupOneA == null && a.adLoadTimeOneA > 0 && a.adLoadTimeOneA < System.currentTimeMillis() - AdConfig.adLoadTimeoutMinutes * 60000L) {
                    a.adShownTimeOneA = 0L; a.adLoadTimeOneA = 0L; a.adCountOne = 0;
                }
                if (a.interstitialAdGroupOneA != null && a.adShownTimeOneA < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
                    a.interstitialAdGroupOneA = null; a.adShownTimeOneA = 0L; a.adLoadTimeOneA = 0L; a.adCountOne = 0;
                }
                if (a.adLoadTimeOneA == 0L && a.interstitialAdGroupOneA == null) {
                    a.adLoadTimeOneA = System.currentTimeMillis(); a.interstitialAdGroupOneA = null; a.adShownTimeOneA = 0L;
                    InterstitialAd.load(a.appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_3", new AdRequest.Builder().build(), new InterstitialLoader(a, 0));
                }
                break;
            }
            default: {
                BBVActivity a = activity;
                // For the second group's B slot, the fallback targets its A slot with loader
                // variant 1.
                a.interstitialAdGroupTwoB = null; a.adLoadTimeTwoB = 0L; a.adShownTimeTwoB = 0L;
                if (BBVActivity.isSubscribedStatic() && a.isSubscribed) break;
                if (a.interstitialAdGroupTwoA == null && a.adLoadTimeTwoA > 0 && a.adLoadTimeTwoA < System.currentTimeMillis() - AdConfig.adLoadTimeoutMinutes * 60000L) {
                    a.adShownTimeTwoA = 0L; a.adLoadTimeTwoA = 0L; a.adCountTwo = 0;
                }
                if (a.interstitialAdGroupTwoA != null && a.adShownTimeTwoA < System.currentTimeMillis() - AdConfig.adExpiryMinutes * 60000L) {
                    a.interstitialAdGroupTwoA = null; a.adShownTimeTwoA = 0L; a.adLoadTimeTwoA = 0L; a.adCountTwo = 0;
                }
                if (a.adLoadTimeTwoA == 0L && a.interstitialAdGroupTwoA == null) {
                    a.adLoadTimeTwoA = System.currentTimeMillis(); a.interstitialAdGroupTwoA = null; a.adShownTimeTwoA = 0L;
                    InterstitialAd.load(a.appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_4", new AdRequest.Builder().build(), new InterstitialLoader(a, 1));
                }
                break;
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Each branch resets its group's attempt counter, so a later failure chain gets the full
        // maxLoadAttempts again.
        switch (variant) {
            // Storing the ad and clearing the pending-load stamp marks the slot as filled. The
            // arrival time in adShownTime feeds the expiry check. The show callback gets the same variant, so later
            // events reach this slot.
            case 0: { BBVActivity a = activity; a.adLoadTimeOneA = 0L; a.interstitialAdGroupOneA = ad; a.adCountOne = 0; a.adShownTimeOneA = System.currentTimeMillis(); a.interstitialAdGroupOneA.setFullScreenContentCallback(new FullScreenAdCallback(this, 0)); break; }
            case 1: { BBVActivity a = activity; a.adLoadTimeTwoA = 0L; a.interstitialAdGroupTwoA = ad; a.adCountTwo = 0; a.adShownTimeTwoA = System.currentTimeMillis(); a.interstitialAdGroupTwoA.setFullScreenContentCallback(new FullScreenAdCallback(this, 1)); break; }
            case 2: { BBVActivity a = activity; a.adLoadTimeOneC = 0L; a.interstitialAdGroupOneC = ad; a.adCountOne = 0; a.adShownTimeOneC = System.currentTimeMillis(); a.interstitialAdGroupOneC.setFullScreenContentCallback(new FullScreenAdCallback(this, 2)); break; }
            case 3: { BBVActivity a = activity; a.adLoadTimeTwoC = 0L; a.interstitialAdGroupTwoC = ad; a.adCountTwo = 0; a.adShownTimeTwoC = System.currentTimeMillis(); a.interstitialAdGroupTwoC.setFullScreenContentCallback(new FullScreenAdCallback(this, 3)); break; }
            case 4: { BBVActivity a = activity; a.adLoadTimeOneB = 0L; a.interstitialAdGroupOneB = ad; a.adCountOne = 0; a.adShownTimeOneB = System.currentTimeMillis(); a.interstitialAdGroupOneB.setFullScreenContentCallback(new FullScreenAdCallback(this, 4)); break; }
            default: { BBVActivity a = activity; a.adLoadTimeTwoB = 0L; a.interstitialAdGroupTwoB = ad; a.adCountTwo = 0; a.adShownTimeTwoB = System.currentTimeMillis(); a.interstitialAdGroupTwoB.setFullScreenContentCallback(new FullScreenAdCallback(this, 5)); break; }
        }
    }
}
