/*
 * Hands the billing client's setup result to the main screen. Response code 0 runs the given task;
 * any other code, or a later disconnect, ends the purchase query as failed through
 * ReloadTask.finishPurchaseQuery, which leaves the user unsubscribed and refreshes the screen.
 */
package billing;

import app.ads.ReloadTask;

import bbv.avdev.bbvpn.BBVActivity;

import V0.c_2;

/** The billing connection listener: runs its task once connected; a failed connection fails the purchase query. */
public final class PurchaseCheckListener implements c_2.StateListener {
    public final BBVActivity activity;
    public final Runnable onConnected;
    public final int variant;
    public final boolean flag;

    public PurchaseCheckListener(BBVActivity activity, Runnable onConnected, int variant, boolean flag) {
        this.activity = activity;
        this.onConnected = onConnected;
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public void onSetupFinished(int code) {
        if (code == 0) onConnected.run();
        else ReloadTask.finishPurchaseQuery(activity, true);
    }

    @Override
    public void onDisconnected() {
        ReloadTask.finishPurchaseQuery(activity, true);
    }
}
