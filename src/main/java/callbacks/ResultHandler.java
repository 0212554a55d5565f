package callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import bbv.avdev.bbvpn.core.LogItem;

import config.AdConfig;

/**
 * Results of billing and Play requests, chosen by code: 17 and 18 the monthly and yearly product
 * details, 19 the toolbar's window insets, 20 a consume, 21 the review flow.
 */
public final class ResultHandler implements View.OnApplyWindowInsetsListener, BillingClient.ConsumeListener, BillingClient.DetailsListener,
        OnCompleteListener<Void> {
    public final int code;

    public ResultHandler(int code) {
        this.code = code;
    }

    @Override
    public void onDetails(int responseCode, List<ProductDetails> details) {
        String productId = code == 17 ? "01bbvpn_m" : "01bbvpn_y";
        for (ProductDetails product : details) {
            if (productId.equals(product.productId)) AdConfig.productDetails.put(product.productId, product);
        }
    }

    /** Keeps the toolbar below the status bar. */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = insets.getInsets(WindowInsets.Type.statusBars()).top;
        view.setLayoutParams(params);
        return insets;
    }

    @Override
    public void onConsumed(int responseCode, String purchaseToken) {
        log("Consume finished: " + responseCode);
    }

    @Override
    public void onComplete(Task<Void> task) {
        log("Review flow finished");
    }

    private static void log(String text) {
        synchronized (AdConfig.logBuffer) {
            AdConfig.logBuffer.add(new LogItem(1, text));
        }
    }
}
