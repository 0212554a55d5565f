/*
 * Each start command either tears the VPN down or brings it up for SessionHolder.current. A
 * DISCONNECT_VPN intent or a missing session stops the engine, closes the tunnel, clears the
 * session and reports the not-connected level. Otherwise the service reports connecting and builds
 * a tunnel with a default IPv4 route that leaves out the apps in AdConfig.excludedApps. It then
 * hands the config and the tunnel to the engine, whose callback reports connected. Every report is
 * logged and sent to each state listener.
 */
package bbv.avdev.bbvpn.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import config.AdConfig;
import de.blinkt.openvpn.core.OpenVpnEngine;
import model.ConnectionListener;
import session.SessionHolder;
import ui.VpnSession;

/**
 * Runs the current session: builds the tunnel, hands it with the config to the engine, and tells
 * the state listeners each level that it reaches.
 */
public class OpenVPNService extends VpnService {
    public static final String DISCONNECT_VPN = "bbv.avdev.bbvpn.DISCONNECT_VPN";
    public static final int LEVEL_CONNECTED = 0;
    public static final int LEVEL_CONNECTING = 3;
    public static final int LEVEL_NOT_CONNECTED = 6;

    private final OpenVpnEngine engine = new OpenVpnEngine();
    private ParcelFileDescriptor tunnel;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnSession session = SessionHolder.current;
        // && binds before ||, so a null session stops the VPN whatever the intent says. A null
        // intent with a session present goes on to connect.
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction()) || session == null) {
            stopVpn();
            stopSelf();
            return START_NOT_STICKY;
        }
        report(LEVEL_CONNECTING);
        Builder builder = new Builder().setSession(session.server.name);
        try {
            // A route with prefix length 0 sends all IPv4 traffic into the tunnel.
            builder.addAddress(InetAddress.getByName("10.8.0.2"), 24).addRoute(InetAddress.getByName("0.0.0.0"), 0);
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        for (String app : AdConfig.excludedApps) {
            try {
                builder.addDisallowedApplication(app);
            } catch (PackageManager.NameNotFoundException ignore) {
                // Not installed: nothing to keep outside.
            }
        }
        tunnel = builder.establish();
        engine.start(session.config, tunnel, () -> report(LEVEL_CONNECTED));
        return START_NOT_STICKY;
    }

    private void stopVpn() {
        // The engine is stopped before its tunnel is closed. Setting tunnel to null makes a second
        // stop skip the close.
        engine.stop();
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException ignore) {
                // Already closed.
            }
            tunnel = null;
        }
        // Once the session is cleared, a later start command made without a new session stops the
        // VPN again instead of reconnecting.
        SessionHolder.current = null;
        report(LEVEL_NOT_CONNECTED);
    }

    private static void report(int level) {
        // logBuffer is a plain LinkedList, so every writer locks on it.
        synchronized (AdConfig.logBuffer) {
            AdConfig.logBuffer.add(new LogItem(1, "VPN level " + level));
        }
        // stateListeners is a copy-on-write list, so listeners may be added or removed while this
        // loop runs.
        for (ConnectionListener listener : AdConfig.stateListeners) listener.onStatusChanged(level);
    }
}
