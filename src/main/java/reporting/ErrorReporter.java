package reporting;

import android.webkit.WebView;

/**
 * Reports an error that happened in a WebView.
 */
public interface ErrorReporter {
    void report(WebView webView);

    /** Reports through reporter; the form a deferred Runnable calls. */
    static void report(ErrorReporter reporter, WebView webView) {
        // Hands the view on to the reporter as given.
        reporter.report(webView);
    }
}
