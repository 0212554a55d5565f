package session;

import ui.VpnSession;

/** The running VPN session, or null. */
public final class SessionHolder {
    public static volatile VpnSession current;

    private SessionHolder() {
    }
}
