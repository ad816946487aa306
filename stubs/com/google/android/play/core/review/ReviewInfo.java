package com.google.android.play.core.review;

/** Stand-in for the app store's review token, not its code: what requestReviewFlow hands over. */
public class ReviewInfo {
}
