// Stand-in for the OpenVPN protocol engine (a native engine that carries the tunnel's traffic; not
// rebuilt here). It takes the config and the tunnel, reports connected and stops when told.
package de.blinkt.openvpn.core;

import android.os.ParcelFileDescriptor;

public final class OpenVpnEngine {
    private boolean running;

    public synchronized void start(String config, ParcelFileDescriptor tunnel, Runnable onConnected) {
        if (config == null || config.trim().isEmpty()) throw new IllegalArgumentException("Empty VPN config");
        running = true;
        onConnected.run();
    }

    public synchronized void stop() {
        running = false;
    }
}
