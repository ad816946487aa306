package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import tasks.Task;

/** Stand-in for the app store's in-app review, not its code. */
public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo info);
}
