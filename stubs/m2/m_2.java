// Stand-in for Google Play services' Play Core (service connection) (not served by the registries here).
package m2;

import android.os.Handler;
import android.os.Looper;

public final class m_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
