package appset;

import com.google.android.gms.appset.AppSetIdInfo;

import completion.Completion;

/**
 * Gets the app set id from Google's AppSet client and completes whoever waits for it.
 */
public interface AppSetIdProvider {
    /** The AppSet client's result arrived. */
    void onAppSetIdInfo(AppSetIdInfo info);

    /**
     * Hands the result to the completion once the app set id is known.
     */
    void complete(Completion completion);

    /** The form a success listener calls. */
    static void onAppSetIdInfo(AppSetIdProvider provider, AppSetIdInfo info) {
        // Static, so a success listener can be a plain method reference or lambda.
        provider.onAppSetIdInfo(info);
    }

    /** The form a deferred Runnable calls. */
    static void complete(AppSetIdProvider provider, Completion completion) {
        provider.complete(completion);
    }
}
