// Stand-in for Google Play services' Play Core update (request) (not served by the registries here).
package l2;

import com.google.android.gms.tasks.TaskCompletionSource;

import m2.m_2;

import n2.a_2;

/** A request to the update service, or that request posted on a connection; without a service it fails. */
public final class f_2 implements Runnable {
    private final TaskCompletionSource source;
    private final Runnable request;

    public f_2(h service, TaskCompletionSource source, String packageName, TaskCompletionSource unused) {
        this.source = source;
        this.request = null;
    }

    public f_2(m_2 connection, TaskCompletionSource source, TaskCompletionSource unused, f_2 request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) request.run();
        else source.setException(new a_2(-9));
    }
}
