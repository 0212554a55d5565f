/*
 * Runs one of three deferred connection-state actions on the activity, picked by variant. Variant
 * 0 resets the state and opens the server list, and 1 does so only if the state is still 3. Any
 * other value resets the retry count, re-runs the connect check and shows an error toast.
 */
package app.ads;

import android.widget.Toast;

import bbv.avdev.bbvpn.BBVActivity;

import config.AdConfig;

public final class VpnStateTask implements Runnable {
    public final int variant;
    public final BBVActivity activity;

    public VpnStateTask(BBVActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void run() {
        BBVActivity a;
        switch (variant) {
            case 0: a = activity; a.connectionState = 0; AdConfig.connectPending = false; a.openServerList(); break;
            case 1: a = activity; if (a.connectionState == 3) { a.connectionState = 0; a.openServerList(); } break;
            default: a = activity; a.retryCount = 0; a.postConnectCheck(true); Toast.makeText(a.getApplicationContext(), "Failed: Another VPN is set to 'Always-on' with 'Block connections'", Toast.LENGTH_LONG).show(); break;
        }
    }
}
