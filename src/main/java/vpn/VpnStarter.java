package vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.RemoteException;

import bbv.avdev.bbvpn.BBVActivity;
import bbv.avdev.bbvpn.core.OpenVPNService;

import config.AdConfig;
import model.Server;
import session.SessionHolder;
import ui.VpnSession;

/** Starts a VPN session with a server's config. */
public final class VpnStarter {
    private VpnStarter() {
    }

    /**
     * Asks for Android's VPN consent first and returns false while it is needed. Otherwise records
     * the session and starts the VPN service; true when started.
     */
    public static boolean start(BBVActivity activity, String config, Server server) throws RemoteException {
        Intent consent = VpnService.prepare(activity);
        if (consent != null) {
            activity.startActivityForResult(consent, 1);
            return false;
        }
        SessionHolder.current = new VpnSession(server, config);
        AdConfig.connectedProtocol = server.protocol;
        return activity.startService(new Intent(activity, OpenVPNService.class)) != null;
    }
}
