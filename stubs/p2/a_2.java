// Stand-in for Google Play services' Play in-app review (request) (not served by the registries here).
package p2;

import com.google.android.gms.tasks.TaskCompletionSource;


/** A review request; without a service it fails. */
public final class a_2 implements Runnable {
    private final TaskCompletionSource source;

    public a_2(b_2 service, TaskCompletionSource source, TaskCompletionSource unused) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new n2.a_2(-1));
    }
}
