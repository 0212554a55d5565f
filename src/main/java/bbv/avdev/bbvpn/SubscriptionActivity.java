/*
 * Returns the chosen plan to the caller as an activity result: RESULT SUBSCRIPTION with planType 1
 * or 2.
 */
package bbv.avdev.bbvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The subscription plans: monthly (plan type 1) and yearly (plan type 2). */
public class SubscriptionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        findViewById(R.id.monthlyButton).setOnClickListener(v -> choose(1));
        findViewById(R.id.yearlyButton).setOnClickListener(v -> choose(2));
    }

    private void choose(int planType) {
        setResult(RESULT_OK, new Intent().putExtra("RESULT", "SUBSCRIPTION").putExtra("planType", planType));
        // The screen closes on the first tap, so each opening returns at most one plan type.
        finish();
    }
}
