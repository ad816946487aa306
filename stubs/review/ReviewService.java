package review;

import android.content.Context;

/** Stand-in for the app store's review service, not its code: the context it serves. */
public class ReviewService {
    final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
