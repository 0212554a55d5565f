/*
 * Each instance serves one request, and its code decides which callback it answers. Product
 * details are filtered to the single product id that the code picks and cached by id in
 * AdConfig.productDetails. Consume and review completions only append a line to
 * AdConfig.logBuffer, under its lock.
 */
package callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import bbv.avdev.bbvpn.core.LogItem;

import config.AdConfig;

import V0.c_2;
import V0.k_2;

/**
 * Results of billing and Play requests, chosen by code: 17 and 18 the monthly and yearly product
 * details, 19 the toolbar's window insets, 20 a consume, 21 the review flow.
 */
public final class ResultHandler implements View.OnApplyWindowInsetsListener, c_2.ConsumeListener, c_2.DetailsListener,
        OnCompleteListener<Void> {
    public final int code;

    public ResultHandler(int code) {
        this.code = code;
    }

    @Override
    public void onDetails(int responseCode, List<k_2> details) {
        // Code 17 picks the first id; every other code, 18 included, picks the second.
        String productId = code == 17 ? "01bbvpn_m" : "01bbvpn_y";
        for (k_2 product : details) {
            // A later details result replaces the cached product of the same id.
            if (productId.equals(product.c)) AdConfig.productDetails.put(product.c, product);
        }
    }

    /** Keeps the toolbar below the status bar. */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The top margin equals the status bar's height: a 63 px status bar gives a 63 px margin.
        // The insets are returned unchanged, so child views still receive them.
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
