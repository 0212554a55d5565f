// Stand-in for Google Play services' analytics measurement client (not served by the registries here).
package com.google.android.gms.internal.measurement;

/** Holds the analytics settings that its tasks change; a task runs when it is handed in. */
public final class j0_2 {
    public boolean collectionEnabled = true;

    public void a(Runnable task) {
        task.run();
    }
}
