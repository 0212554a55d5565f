/*
 * Routes billing and Play results to the main screen. Updated purchases go one by one to
 * handlePurchase. A successful acknowledgement marks the user subscribed in the activity and in
 * AdConfig, then refreshes the buttons. A successful Play task whose result is a ReviewInfo is
 * stored on the activity.
 */
package ui;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.List;

import bbv.avdev.bbvpn.BBVActivity;

import config.AdConfig;

import V0.c_2;

/**
 * The main screen's billing listener (purchases, acknowledgements) and the listener of its Play
 * update and review requests.
 */
public final class ActivityCallback implements c_2.PurchasesListener, c_2.AcknowledgeListener, OnSuccessListener<Object>,
        OnCompleteListener<Object> {
    public final BBVActivity activity;

    public ActivityCallback(BBVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(int code, List<Purchase> purchases) {
        // A non-zero code or a null list leaves the subscription state as it is.
        if (code != 0 || purchases == null) return;
        for (Purchase purchase : purchases) activity.handlePurchase(purchase);
    }

    /** An acknowledged purchase makes the user a subscriber. */
    @Override
    public void onAcknowledged(int code) {
        if (code != 0) return;
        activity.isSubscribed = true;
        AdConfig.hasSubscription = true;
        activity.updateButtons();
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not a ReviewInfo is ignored.
        if (result instanceof ReviewInfo) activity.reviewInfo = (ReviewInfo) result;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // getResult throws on a failed task, so it is only called after isSuccessful; failed tasks
        // are dropped.
        if (task.isSuccessful()) onSuccess(task.getResult());
    }
}
