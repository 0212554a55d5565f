// Stand-in for Google Play services' analytics measurement client (not served by the registries here).
package com.google.android.gms.internal.measurement;

/** Resets the analytics data; the stand-in keeps none. */
public final class V_2 implements Runnable {
    public V_2(j0_2 client) {
    }

    @Override
    public void run() {
    }
}
