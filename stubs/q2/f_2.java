// Stand-in for Google Play services' Play Core (request posted on a connection) (not served by the registries here).
package q2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class f_2 implements Runnable {
    private final Runnable request;

    public f_2(h connection, TaskCompletionSource source, TaskCompletionSource unused, Runnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
