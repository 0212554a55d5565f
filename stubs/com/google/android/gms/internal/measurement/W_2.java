// Stand-in for Google Play services' analytics measurement client (not served by the registries here).
package com.google.android.gms.internal.measurement;

/** Turns analytics collection on or off. */
public final class W_2 implements Runnable {
    private final j0_2 client;
    private final Boolean enabled;

    public W_2(j0_2 client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
