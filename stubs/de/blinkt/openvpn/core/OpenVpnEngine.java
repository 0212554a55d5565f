// Stand-in for the OpenVPN protocol engine (a native engine that carries the tunnel's traffic; not
// rebuilt here). It takes the config and the tunnel, reports connected and stops when told.
package de.blinkt.openvpn.core;

import android.os.ParcelFileDescriptor;

public final class OpenVpnEngine {
    public void start(String config, ParcelFileDescriptor tunnel, Runnable onConnected) {
        if (config == null || config.trim().isEmpty()) throw new IllegalArgumentException("Empty VPN config");
        onConnected.run();
    }

    /** Nothing runs between calls, so there is nothing to stop. */
    public void stop() {
    }
}
