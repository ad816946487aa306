/*
 * Tests RunnableDispatcher, ListenerAdapter, the small callback classes and two loggers in
 * dispatch2. Each hands its stored target and values to one call chosen by their types or a type
 * number. Library targets are checked through the last call recorded in stubs.Calls. Targets
 * written here as lambdas or anonymous classes collect what they receive in a seen list instead.
 * The dispatches and reaches helpers build the object, fire it and expect the target first,
 * followed by the other values in order.
 */
package dispatch2;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.gms.appset.AppSetIdInfo;
import com.my.target.*;
import com.my.target.common.MyTargetActivity;
import com.my.tracker.obfuscated.q0_2;
import com.ogury.ed.internal.*;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.analytics.*;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.interstitial.activity.*;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;
import net.pubnative.lite.sdk.rewarded.activity.*;
import net.pubnative.lite.sdk.utils.PNBitmapDownloader;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adcore.*;
import appset.AppSetIdProvider;
import completion.Completion;
import payload.PayloadHandler;
import reporting.ErrorReporter;
import session.SessionTracker;
import stubs.Calls;
import viewstate.ViewController;
import viewstate.ViewState;

@RunWith(RobolectricTestRunner.class)
public class Dispatch2Test {
    /**
     * Compares the full argument list with equals, so the count and order of values must match,
     * not just the method name.
     */
    private static void assertCall(String name, Object... args) {
        assertEquals(name, Calls.last().name);
        assertEquals(asList(args), Calls.last().args);
    }

    /** Runs the dispatcher made of target and argument and checks that name was called with them, in order. */
    private static <T, A> void dispatches(String name, T target, A argument, BiFunction<T, A, RunnableDispatcher> dispatcher) {
        // Passing the constructor as a BiFunction lets each line pick the overload from the
        // inferred static types of target and argument.
        dispatcher.apply(target, argument).run();
        assertCall(name, target, argument);
    }

    /** Makes the callback on the adapter of target and checks that name was called with target, then args. */
    private static <T> void reaches(String name, T target, Function<T, ListenerAdapter> adapter,
            Consumer<ListenerAdapter> callback, Object... args) {
        callback.accept(adapter.apply(target));
        List<Object> expected = new ArrayList<>(asList(args));
        // The adapter passes its target before the callback's own arguments, so the target is put
        // at the front of the expected list.
        expected.add(0, target);
        assertCall(name, expected.toArray());
    }

    @Test
    public void runnableDispatcherReachesEachSdkTargetWithTargetAndArgumentInOrder() {
        Application app = getApplication();
        dispatches("ea_2.b", new ea_2(), "s", RunnableDispatcher::new);
        // Casting to Context selects a different overload from the String one above, reaching
        // ea_2.a instead of ea_2.b.
        dispatches("ea_2.a", new ea_2(), (Context) app, RunnableDispatcher::new);
        dispatches("j6_2.a", new j6_2(), new ProgressBar(app), RunnableDispatcher::new);
        dispatches("k1_2.b", new k1_2(), Collections.emptyMap(), RunnableDispatcher::new);
        dispatches("m2_2.a", new m2_2(), app, RunnableDispatcher::new);
        dispatches("p5_2.a", new p5_2(), app, RunnableDispatcher::new);
        dispatches("u5_2.d_2.a", new u5_2.d_2(), "s", RunnableDispatcher::new);
        dispatches("z4_2.a", new z4_2(), app, RunnableDispatcher::new);
        dispatches("eb_2.b", new eb_2(), new nr(), RunnableDispatcher::new);
        // One BiddingBaseManager target reaches c or b depending on whether the argument is
        // BiddingSignals or a String.
        dispatches("BiddingBaseManager.c", new BiddingBaseManager(), new BiddingSignals(), RunnableDispatcher::new);
        dispatches("BiddingBaseManager.b", new BiddingBaseManager(), "s", RunnableDispatcher::new);
        dispatches("ShowOperationState.a", new ShowOperationState(), new UnityAds.UnityAdsShowCompletionState(), RunnableDispatcher::new);
        dispatches("ShowOperationState.b", new ShowOperationState(), "s", RunnableDispatcher::new);
        dispatches("ReportingController.b", new ReportingController(), new ReportingEvent(), RunnableDispatcher::new);
        dispatches("ReportingController.a", new ReportingController(), new ReportingTracker(), RunnableDispatcher::new);
        dispatches("MRAIDNativeFeatureProvider.a", new MRAIDNativeFeatureProvider(), "r", RunnableDispatcher::new);
        // An Exception argument reaches PNBitmapDownloader.b and a Bitmap reaches a; a 1-by-1
        // bitmap is enough to pick the overload.
        dispatches("PNBitmapDownloader.b", new PNBitmapDownloader(), new Exception(), RunnableDispatcher::new);
        dispatches("PNBitmapDownloader.a", new PNBitmapDownloader(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), RunnableDispatcher::new);
        // Type 26 is served by the default branch.
        dispatches("ViewabilityManager.a", new ViewabilityManager(), app, RunnableDispatcher::new);

        // The one shape that takes the string first passes it first.
        jq q = new jq();
        new RunnableDispatcher("s", q).run();
        assertCall("jq.c", "s", q);
    }

    @Test
    public void ownTargetsReceiveTheArgumentTheirTypeCarries() {
        // Each target below appends what it receives, so the list's order is the order the
        // dispatchers ran.
        List<Object> seen = new ArrayList<>();
        Continuation continuation = new Continuation() {};
        ViewState state = new ViewState() {};
        Completion completion = new Completion() {};
        WebView webView = new WebView(getApplication());
        AppSetIdInfo info = new AppSetIdInfo("id", AppSetIdInfo.SCOPE_APP);
        AppSetIdProvider appSet = new AppSetIdProvider() {
            @Override
            public void onAppSetIdInfo(AppSetIdInfo i) {
                seen.add(i);
            }

            @Override
            public void complete(Completion c) {
                seen.add(c);
            }
        };
        // The casts turn seen::add into each functional interface, so that interface's constructor
        // overload is chosen and the continuation must arrive as its only argument.
        new RunnableDispatcher((ContinuationTask) seen::add, continuation).run();
        new RunnableDispatcher((ContinuationJob) seen::add, continuation).run();
        new RunnableDispatcher((ContinuationStep) seen::add, continuation).run();
        new RunnableDispatcher((ViewController) seen::add, state).run();
        new RunnableDispatcher((PayloadHandler) seen::add, "data").run();
        // An AppSetIdProvider given a Completion has complete called, not onAppSetIdInfo.
        new RunnableDispatcher(appSet, completion).run();
        new RunnableDispatcher((ErrorReporter) seen::add, webView).run();
        // onSuccess hands the AppSetIdInfo to onAppSetIdInfo on the same provider.
        new ListenerAdapter(appSet).onSuccess(info);
        // Eight entries, one per run above, in run order.
        assertEquals(asList(continuation, continuation, continuation, state, "data", completion, webView, info), seen);
    }

    @Test
    public void listenerAdapterReachesTheTargetEachTypeNames() {
        View view = new View(getApplication());
        AdRequest request = new AdRequest();
        List<String> list = asList("x");
        // The same no-argument callback a() reaches a differently named method on each target
        // type, for example w5_2.g or x6_2.b.
        reaches("u2_2.a", new u2_2(), ListenerAdapter::new, ListenerAdapter::a);
        reaches("v0_2.a", new v0_2(), ListenerAdapter::new, ListenerAdapter::a);
        reaches("w5_2.g", new w5_2(), ListenerAdapter::new, ListenerAdapter::a);
        reaches("w7_2.a", new w7_2(), ListenerAdapter::new, ListenerAdapter::a);
        reaches("x6_2.b", new x6_2(), ListenerAdapter::new, ListenerAdapter::a);
        reaches("u5_2.e_2.a", new u5_2.e_2(), ListenerAdapter::new, ListenerAdapter::d);
        // Callbacks that carry values pass them after the target, as with the list here.
        reaches("q0_2.b", new q0_2(), ListenerAdapter::new, l -> l.a(list), list);
        reaches("c_2.onImpression", new c_2(), ListenerAdapter::new, l -> l.onImpression(view), view);
        reaches("DeviceInfo.a", new DeviceInfo(), ListenerAdapter::new, l -> l.onHyBidAdvertisingIdFinish("id", true),
                "id", true);
        // The target here is the Application itself, and onDatabaseReset on it reaches HyBid.b.
        // The DBManager below takes the same callback to nukeTable.
        reaches("HyBid.b", getApplication(), ListenerAdapter::new, ListenerAdapter::onDatabaseReset);
        reaches("DBManager.nukeTable", new DBManager(), ListenerAdapter::new, ListenerAdapter::onDatabaseReset);
        reaches("RequestManager.a", new RequestManager(), ListenerAdapter::new, l -> l.onRequestCreated(request), request);
        reaches("AdFeedbackView.a", new AdFeedbackView(), ListenerAdapter::new, ListenerAdapter::onExpandFailed);
        reaches("HyBidInterstitialActivity.dismiss", new HyBidInterstitialActivity(), ListenerAdapter::new,
                ListenerAdapter::onClose);
        reaches("VastInterstitialActivity.c", new VastInterstitialActivity(), ListenerAdapter::new,
                ListenerAdapter::onCloseButtonVisible);
    }

    @Test
    public void listenerAdapterDefaultBranchesGoWhereTheCommentsSay() {
        // a() reaches finish on a MyTargetActivity. The rewarded activities and
        // SessionImpressionPrefs below take the same callbacks as their interstitial and DBManager
        // counterparts above, each to its own method.
        reaches("MyTargetActivity.finish", new MyTargetActivity(), ListenerAdapter::new, ListenerAdapter::a);
        reaches("HyBidRewardedActivity.dismiss", new HyBidRewardedActivity(), ListenerAdapter::new,
                ListenerAdapter::onClose);
        reaches("VastRewardedActivity.c", new VastRewardedActivity(), ListenerAdapter::new,
                ListenerAdapter::onCloseButtonVisible);
        reaches("SessionImpressionPrefs.nukePrefs", new SessionImpressionPrefs(), ListenerAdapter::new,
                ListenerAdapter::onDatabaseReset);
        // A type that a() does not list is cast to MyTargetActivity.
        assertThrows(ClassCastException.class, () -> new ListenerAdapter(new SessionTracker() {}).a());
    }

    @Test
    public void smallCallbacksForwardToTheCallTheirTypeSelects() {
        b8_2 clicks = new b8_2();
        // Type 0 reaches b8_2.a and type 1 reaches b8_2.c, and the clicked view, null here, is
        // passed through unchanged.
        new ClickDispatcher(clicks, 0).onClick(null);
        assertCall("b8_2.a", clicks, null);
        new ClickDispatcher(clicks, 1).onClick(null);
        assertCall("b8_2.c", clicks, null);

        u6_2 handler = new u6_2();
        // The boolean flows through as given: true to u6_2.a for type 0 and false to u6_2.c for
        // type 1.
        new BooleanCallback(handler, 0).a(true);
        assertCall("u6_2.a", handler, true);
        new BooleanCallback(handler, 1).a(false);
        assertCall("u6_2.c", handler, false);

        m_2 result = new m_2();
        o2_2 source = new o2_2();
        h3_2 data = new h3_2();
        s2_2 response = new s2_2();
        // The constructor's source, data and float come first, then the response and result given
        // to a. The o2_2 source with h3_2 and s2_2 reaches o2_2.b.
        new CompletionCallback(source, data, 0.5f).a(response, result);
        assertCall("o2_2.b", source, data, 0.5f, response, result);
        w2_2 other = new w2_2();
        d5_2 otherData = new d5_2();
        a3_2 otherResponse = new a3_2();
        // A w2_2 source with d5_2 and a3_2 reaches w2_2.a instead, and the float 2f passes through
        // unchanged.
        new CompletionCallback(other, otherData, 2f).a(otherResponse, result);
        assertCall("w2_2.a", other, otherData, 2f, otherResponse, result);
    }

    @Test
    public void loggersLogTheJoinedTextWithANullMessageAsNull() {
        StringBuilder builder = new StringBuilder("failed: ");
        // logThrowable appends the message to the caller's builder, so after the call the builder
        // itself reads "failed: boom".
        ErrorLogger.logThrowable(new Exception("boom"), builder);
        assertCall("ca_2.a", "failed: boom");
        assertEquals("failed: boom", builder.toString());
        // An exception with no message appends null, which StringBuilder writes as the text
        // "null".
        ErrorLogger.logThrowable(new Exception(), new StringBuilder("failed: "));
        assertCall("ca_2.a", "failed: null");

        MessageLogger.logMessage("a", "b");
        assertCall("ca_2.a", "ab");
        // A null first part likewise turns into "null" in the joined text.
        MessageLogger.logMessage(null, "b");
        assertCall("ca_2.a", "nullb");
    }
}
