package ui;

import android.widget.Toast;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.R;
import bbv.avdev.bbvpn.core.OpenVPNService;

import config.AdConfig;

/** Gives up a connect attempt that has not reached the connected level in time. */
public final class ConnectTimeoutTask implements Runnable {
    public final BBVActivity activity;
    public final long startTime;
    public final int variant;

    public ConnectTimeoutTask(BBVActivity activity, long startTime, int variant) {
        this.activity = activity;
        this.startTime = startTime;
        this.variant = variant;
    }

    @Override
    public void run() {
        if (AdConfig.connectStartTime != startTime || AdConfig.connectionLevel == OpenVPNService.LEVEL_CONNECTED) return;
        // An automatic disconnect owes no ad.
        activity.requestedAction = 3;
        activity.disconnectVpn();
        Toast.makeText(activity.getApplicationContext(), R.string.connectTimeout, Toast.LENGTH_LONG).show();
    }
}
