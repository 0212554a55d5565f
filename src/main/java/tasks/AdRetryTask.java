package tasks;

import app.ads.FullScreenAdCallback;
import app.ads.InterstitialLoader;

import bbv.avdev.bbvpn.BBVActivity;

/**
 * Fetches a new ad after one failed to show. Codes 4 to 9 follow the slot variants 0 to 5: even
 * codes are group one, odd codes group two.
 */
public final class AdRetryTask implements Runnable {
    public final int code;
    public final FullScreenAdCallback callback;

    public AdRetryTask(int code, FullScreenAdCallback callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        BBVActivity a = ((InterstitialLoader) callback.owner).activity;
        if (code % 2 == 0) a.loadFirstInterstitial();
        else a.loadSecondInterstitial();
    }
}
