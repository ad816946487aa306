/*
 * Packs one of eight call shapes into five untyped slots, plus a type that only the constructors
 * set, from 0 to 7. run casts the slots back and calls the static method that belongs to that
 * type. The slot order does not always follow the parameter order. Types 0 to 2 put the location
 * in second and the callback in third. Types 3 and 4 put the activity in first and the location in
 * second. Type 5 puts the handler in second and the request in third. A constructor and its run
 * case must be changed together, or a cast fails with ClassCastException.
 */
package dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import callback.LoadCallback;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.admob.AdMobAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.f2_2$b_2$a;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;

import loader.ContentLoader;
import params.LoadParams;

public final class CallbackTask implements Runnable {
    /**
     * These slots hold a different kind of object for each type; only the matching constructor and
     * case in run agree on what each slot contains.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int type;

    /**
     * Types 0, 1 and 2 differ only in the static type of the error argument, and Java picks the
     * overload from it; a bare null error is ambiguous and will not compile.
     */
    public CallbackTask(Ad adArg, AdCallback callbackArg, String locationArg, ClickError errorArg, com.chartboost.sdk.impl.d_2 listenerArg) {
        this.type = 0;
        this.first = adArg;
        this.second = locationArg;
        this.third = callbackArg;
        this.fourth = errorArg;
        this.fifth = listenerArg;
    }

    public CallbackTask(Ad adArg, AdCallback callbackArg, String locationArg, CacheError errorArg, com.chartboost.sdk.impl.d_2 listenerArg) {
        this.type = 1;
        this.first = adArg;
        this.second = locationArg;
        this.third = callbackArg;
        this.fourth = errorArg;
        this.fifth = listenerArg;
    }

    public CallbackTask(Ad adArg, AdCallback callbackArg, String locationArg, ShowError errorArg, com.chartboost.sdk.impl.d_2 listenerArg) {
        this.type = 2;
        this.first = adArg;
        this.second = locationArg;
        this.third = callbackArg;
        this.fourth = errorArg;
        this.fifth = listenerArg;
    }

    /**
     * Types 3 and 4 store contextArg in first and locationArg in second, the reverse of their
     * parameter order; run swaps them back when calling the adapter.
     */
    public CallbackTask(String locationArg, Activity contextArg, FetchOptions optionsArg, AdMobAdapter adapterArg, SettableFuture futureArg) {
        this.type = 3;
        this.second = locationArg;
        this.first = contextArg;
        this.third = optionsArg;
        this.fourth = adapterArg;
        this.fifth = futureArg;
    }

    public CallbackTask(String locationArg, Activity contextArg, FetchOptions optionsArg, GAMAdapter adapterArg, SettableFuture futureArg) {
        this.type = 4;
        this.second = locationArg;
        this.first = contextArg;
        this.third = optionsArg;
        this.fourth = adapterArg;
        this.fifth = futureArg;
    }

    /**
     * Here the handler goes into second and the request into third, and case 5 reads them from
     * those slots.
     */
    public CallbackTask(f2_2$b_2$a configArg, d2_2 requestArg, Handler handlerArg, f2_2.b_2 webChromeClient, WebView webViewArg) {
        this.type = 5;
        this.first = configArg;
        this.second = handlerArg;
        this.third = requestArg;
        this.fourth = webChromeClient;
        this.fifth = webViewArg;
    }

    public CallbackTask(PersonalizeApiClient clientArg, String urlArg, PersonalizeRequest requestArg, Handler handlerArg, PersonalizeApiClient.OnCompleteListener listenerArg) {
        this.type = 6;
        this.first = clientArg;
        this.second = urlArg;
        this.third = requestArg;
        this.fourth = handlerArg;
        this.fifth = listenerArg;
    }

    public CallbackTask(Context contextArg, String urlArg, ContentLoader receiverArg, LoadParams paramsArg, LoadCallback callbackArg) {
        this.type = 7;
        this.first = contextArg;
        this.second = urlArg;
        this.third = receiverArg;
        this.fourth = paramsArg;
        this.fifth = callbackArg;
    }

    @Override
    public final void run() {
        // Each case reads the slots with the layout its constructor wrote; because type is final
        // and set only to 0 through 7, the default branch is reached only by type 7.
        switch (type) {
            case 0:
                // Cases 0 to 2 call the same overloaded name d_2.a, and the cast applied to fourth
                // decides which overload runs: ClickError, CacheError or ShowError.
                com.chartboost.sdk.impl.d_2.a((Ad) first, (AdCallback) third, (String) second, (ClickError) fourth, (com.chartboost.sdk.impl.d_2) fifth);
                return;
            case 1:
                com.chartboost.sdk.impl.d_2.a((Ad) first, (AdCallback) third, (String) second, (CacheError) fourth, (com.chartboost.sdk.impl.d_2) fifth);
                return;
            case 2:
                com.chartboost.sdk.impl.d_2.a((Ad) first, (AdCallback) third, (String) second, (ShowError) fourth, (com.chartboost.sdk.impl.d_2) fifth);
                return;
            case 3:
                AdMobAdapter.a((String) second, (Activity) first, (FetchOptions) third, (AdMobAdapter) fourth, (SettableFuture) fifth);
                return;
            case 4:
                GAMAdapter.a((String) second, (Activity) first, (FetchOptions) third, (GAMAdapter) fourth, (SettableFuture) fifth);
                return;
            case 5:
                f2_2$b_2$a.a((f2_2$b_2$a) first, (d2_2) third, (Handler) second, (f2_2.b_2) fourth, (WebView) fifth);
                return;
            case 6:
                PersonalizeApiClient.a((PersonalizeApiClient) first, (String) second, (PersonalizeRequest) third, (Handler) fourth, (PersonalizeApiClient.OnCompleteListener) fifth);
                return;
            default:
                // Type 7 passes the slots in the order the constructor received them.
                ContentLoader.load((Context) first, (String) second, (ContentLoader) third, (LoadParams) fourth, (LoadCallback) fifth);
                return;
        }
    }
}
