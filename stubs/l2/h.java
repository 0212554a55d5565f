// Stand-in for Google Play services' Play Core update (update service) (not served by the registries here).
package l2;

import V0.a_2;

import m2.m_2;

/** There is no Play Store here, so the service has no connection. */
public final class h {
    public static final a_2 e = new a_2("AppUpdateService");
    public final m_2 a = null;
}
