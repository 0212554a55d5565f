package network;

import android.net.ConnectivityManager;
import android.net.Network;

import bbv.avdev.bbvpn.BBVActivity;

/** Fetches the ads that could not load while there was no network. */
public final class VpnNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int variant;
    public final BBVActivity activity;

    public VpnNetworkCallback(int variant, BBVActivity activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(activity::loadAdsIfReady);
    }
}
