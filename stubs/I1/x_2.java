// Stand-in for Google Play Billing's pending purchases options, also a connection listener that needs no answer (not served by the registries here). It answers unpaid.
package I1;

import V0.c_2;

public final class x_2 implements c_2.StateListener {
    public x_2(int unused) {
    }

    @Override
    public void onSetupFinished(int code) {
    }

    @Override
    public void onDisconnected() {
    }
}
