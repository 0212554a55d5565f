package ui;

import model.Server;

/** A VPN session: the server and the config it runs. */
public final class VpnSession {
    public final Server server;
    public final String config;

    public VpnSession(Server server, String config) {
        this.server = server;
        this.config = config;
    }
}
