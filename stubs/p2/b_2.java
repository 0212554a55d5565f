// Stand-in for Google Play services' Play in-app review (review service) (not served by the registries here).
package p2;

import android.content.Context;

import H2.y_2;

import q2.h;

/** There is no Play Store here, so the service has no connection. */
public final class b_2 {
    public static final y_2 c = new y_2("ReviewService");
    public final h a = null;
    public final String b;

    public b_2(Context context) {
        this.b = context.getPackageName();
    }
}
