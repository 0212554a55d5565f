// Stand-in for Google Play Billing's client (not served by the registries here). It answers unpaid.
package V0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import I1.d0_2;

/**
 * A billing client with no store behind it: connecting succeeds, product queries answer details
 * built from the request, a purchase flow ends with no purchase, and the purchase query answers the
 * purchases in {@link #owned}, which stays empty unless a test adds one. Answers arrive on the main
 * looper. Codes: 0 OK, 1 user cancelled, -1 service disconnected.
 */
public final class c_2 {
    public static final List<Purchase> owned = new ArrayList<>();

    public final Object a = new Object();
    /** Connection state: 0 disconnected, 2 connected. */
    public int b;
    public boolean y;
    private final Context context;
    private final PurchasesListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    c_2(Context context, PurchasesListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    private int code() {
        return p() ? 0 : -1;
    }

    public void a(a_2 params, AcknowledgeListener listener) {
        int code = code();
        handler.post(() -> listener.onAcknowledged(code));
    }

    public void b(g_2 params, ConsumeListener listener) {
        int code = code();
        handler.post(() -> listener.onConsumed(code, params.b));
    }

    public void c(Activity activity, d0_2 flowParams) {
        handler.post(() -> purchasesListener.onPurchasesUpdated(1, null));
    }

    public void d(D0.k_2 query, DetailsListener listener) {
        List<k_2> details = new ArrayList<>();
        for (l_2 product : query.a) {
            try {
                JSONObject json = new JSONObject().put("productId", product.a).put("type", product.b)
                        .put("packageName", context.getPackageName());
                details.add(new k_2(json, new j_2(product.a + ":offer")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        int code = code();
        handler.post(() -> listener.onDetails(code, code == 0 ? details : new ArrayList<>()));
    }

    public void e(StateListener listener) {
        synchronized (a) {
            b = 2;
        }
        handler.post(() -> listener.onSetupFinished(0));
    }

    public boolean p() {
        synchronized (a) {
            return b == 2;
        }
    }

    /** Queries the purchases of the given product type. */
    public void f(String productType, PurchasesQueryListener listener) {
        int code = code();
        List<Purchase> found = new ArrayList<>(code == 0 ? owned : new ArrayList<>());
        handler.post(() -> listener.onPurchases(code, found));
    }

    public interface PurchasesListener {
        void onPurchasesUpdated(int code, List<Purchase> purchases);
    }

    public interface AcknowledgeListener {
        void onAcknowledged(int code);
    }

    public interface ConsumeListener {
        void onConsumed(int code, String purchaseToken);
    }

    public interface DetailsListener {
        void onDetails(int code, List<k_2> details);
    }

    public interface StateListener {
        void onSetupFinished(int code);

        void onDisconnected();
    }

    public interface PurchasesQueryListener {
        void onPurchases(int code, List<Purchase> purchases);
    }
}
