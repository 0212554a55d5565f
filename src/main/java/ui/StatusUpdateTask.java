/*
 * Posts a visibility change for adLayout. false uses GONE rather than INVISIBLE, so the hidden ad
 * area gives up its space in the layout.
 */
package ui;

import android.view.View;

import bbv.avdev.bbvpn.BBVActivity;

/** Shows or hides the ad area. */
public final class StatusUpdateTask implements Runnable {
    public final BBVActivity activity;
    public final boolean visible;

    public StatusUpdateTask(BBVActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
