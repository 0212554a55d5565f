// Stand-in for Google Play services' analytics measurement client (not served by the registries here).
package com.google.android.gms.internal.measurement;

/** Starts a new analytics session. */
public final class V_2 implements Runnable {
    private final j0_2 client;

    public V_2(j0_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.sessionStart = System.currentTimeMillis();
    }
}
