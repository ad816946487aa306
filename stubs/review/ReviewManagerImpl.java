package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import stubs.Calls;
import tasks.Task;

/**
 * Stand-in for the app store's in-app review, not its code: a request completes with a
 * ReviewInfo; a launch completes, and fails without one.
 */
public class ReviewManagerImpl implements ReviewManager {
    private final ReviewService service;

    public ReviewManagerImpl(ReviewService service) {
        this.service = service;
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        // Completes at once, successfully; Play's request is asynchronous and may fail.
        Calls.record("ReviewManager.requestReviewFlow");
        return Task.completed(new ReviewInfo(), null);
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Calls.record("ReviewManager.launchReviewFlow", activity, info);
        return Task.completed(null, info == null ? new IllegalArgumentException("no ReviewInfo") : null);
    }
}
