package loader;

import android.content.Context;

import callback.LoadCallback;
import params.LoadParams;

/**
 * Loads the content at a url and reports to the callback.
 */
public interface ContentLoader {
    void load(Context context, String url, LoadParams params, LoadCallback callback);

    /**
     * Has the loader load the url; the static form lets a task hold the loader with its arguments.
     */
    static void load(Context context, String url, ContentLoader loader, LoadParams params, LoadCallback callback) {
        loader.load(context, url, params, callback);
    }
}
