// Stand-in for Google Play services' Play Core's request exception (not served by the registries here).
package n2;

import com.google.android.gms.common.api.Status;

/** A failed Play request, from its error code or its Status. */
public class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode) {
        this(new Status(errorCode, "Install Error(" + errorCode + ")", null, null));
    }

    public a_2(Status status) {
        super(status.statusMessage);
        this.errorCode = status.statusCode;
    }
}
