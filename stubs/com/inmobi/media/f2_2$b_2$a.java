// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;
import stubs.Calls;

public class f2_2$b_2$a {
    public static void a(f2_2$b_2$a config, d2_2 request, Handler handler, f2_2.b_2 client, WebView webView) {
        Calls.record("f2_2$b_2$a.a", config, request, handler, client, webView);
    }
}
