// Stand-in for Google Play services' Play Core (review service connection) (not served by the registries here).
package q2;

import android.os.Handler;
import android.os.Looper;

public final class h {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
