// Stand-in for Google Play services' Play in-app review (review manager) (not served by the registries here).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewManager {
    public final p2.b_2 service;

    public ReviewManager(p2.b_2 service) {
        this.service = service;
    }

    /** Launches the review flow; with no Play Store there is nothing to show, so it completes at once. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
