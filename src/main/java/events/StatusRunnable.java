/*
 * Stores the level in AdConfig.connectionLevel. It then sets the status text, the menu,
 * AdConfig.vpnActive and the blocking layouts from that level and from
 * BBVActivity.isPlanRestricted.
 */
package events;

import android.view.View;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.R;
import bbv.avdev.bbvpn.core.OpenVPNService;

import config.AdConfig;

/** Brings a VPN status level to the main screen, on the main thread. */
public final class StatusRunnable implements Runnable {
    public final int level;
    public final int variant;
    public final BBVActivity activity;

    public StatusRunnable(int level, int variant, BBVActivity activity) {
        this.level = level;
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void run() {
        BBVActivity a = activity;
        AdConfig.connectionLevel = level;
        boolean idle = !BBVActivity.isPlanRestricted();
        // The level is tested first, so level 0 shows connected whatever isPlanRestricted returns.
        a.statusView.setText(level == OpenVPNService.LEVEL_CONNECTED ? R.string.statusConnected
                : idle ? R.string.statusDisconnected : R.string.statusConnecting);
        AdConfig.vpnActive = !idle;
        // optionsMenu is null until the menu exists. The main menu item is hidden while the VPN is
        // active.
        if (a.optionsMenu != null) a.optionsMenu.findItem(R.id.main_menu).setVisible(!AdConfig.vpnActive);
        // At any level that is neither idle nor connected, level 3 for example, the screen is left
        // as it is, blocked if it was.
        if (idle || level == OpenVPNService.LEVEL_CONNECTED) {
            a.refreshBlocked = false;
            a.mainLayout.setVisibility(View.VISIBLE);
            a.connectingLayout.setVisibility(View.INVISIBLE);
        }
        a.updateButtons();
        // Ads owed on disconnect are shown once the session is idle.
        if (idle) a.postConnectCheck(false);
    }
}
