// Stand-in for Google Play services' Play Core update (context module) (not served by the registries here).
package F0;

import android.content.Context;

public final class g_2 {
    public final Context a;

    public g_2(Context context, boolean unused) {
        this.a = context;
    }
}
