// Stand-in for Google Play services' Play Core update (app update manager) (not served by the registries here).
package l2;

import android.content.Context;

public final class d_2 {
    public final h a;
    public final Context b;

    public d_2(h service, Context context) {
        this.a = service;
        this.b = context;
    }
}
