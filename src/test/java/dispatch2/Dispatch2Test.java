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
import java.util.function.Consumer;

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
    private static void assertCall(String name, Object... args) {
        assertEquals(name, Calls.last().name);
        assertEquals(asList(args), Calls.last().args);
    }

    /** Runs the dispatcher and checks that name was called with its target, then its argument. */
    private static void reaches(String name, RunnableDispatcher dispatcher) {
        dispatcher.run();
        assertCall(name, dispatcher.target, dispatcher.argument);
    }

    /** Makes the callback and checks that name was called with the adapter's target, then args. */
    private static void reaches(String name, ListenerAdapter adapter, Consumer<ListenerAdapter> callback,
            Object... args) {
        callback.accept(adapter);
        List<Object> expected = new ArrayList<>(asList(args));
        expected.add(0, adapter.target);
        assertCall(name, expected.toArray());
    }

    @Test
    public void runnableDispatcherReachesEachSdkTargetWithTargetAndArgumentInOrder() {
        Application app = getApplication();
        reaches("ea_2.b", new RunnableDispatcher(new ea_2(), "s"));
        reaches("ea_2.a", new RunnableDispatcher(new ea_2(), (Context) app));
        reaches("j6_2.a", new RunnableDispatcher(new j6_2(), new ProgressBar(app)));
        reaches("k1_2.b", new RunnableDispatcher(new k1_2(), Collections.emptyMap()));
        reaches("m2_2.a", new RunnableDispatcher(new m2_2(), app));
        reaches("p5_2.a", new RunnableDispatcher(new p5_2(), app));
        reaches("u5_2.d_2.a", new RunnableDispatcher(new u5_2.d_2(), "s"));
        reaches("z4_2.a", new RunnableDispatcher(new z4_2(), app));
        reaches("eb_2.b", new RunnableDispatcher(new eb_2(), new nr()));
        reaches("BiddingBaseManager.c", new RunnableDispatcher(new BiddingBaseManager(), new BiddingSignals()));
        reaches("BiddingBaseManager.b", new RunnableDispatcher(new BiddingBaseManager(), "s"));
        reaches("ShowOperationState.a",
                new RunnableDispatcher(new ShowOperationState(), new UnityAds.UnityAdsShowCompletionState()));
        reaches("ShowOperationState.b", new RunnableDispatcher(new ShowOperationState(), "s"));
        reaches("ReportingController.b", new RunnableDispatcher(new ReportingController(), new ReportingEvent()));
        reaches("ReportingController.a", new RunnableDispatcher(new ReportingController(), new ReportingTracker()));
        reaches("MRAIDNativeFeatureProvider.a", new RunnableDispatcher(new MRAIDNativeFeatureProvider(), "r"));
        reaches("PNBitmapDownloader.b", new RunnableDispatcher(new PNBitmapDownloader(), new Exception()));
        reaches("PNBitmapDownloader.a",
                new RunnableDispatcher(new PNBitmapDownloader(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Type 26 is served by the default branch.
        reaches("ViewabilityManager.a", new RunnableDispatcher(new ViewabilityManager(), app));

        // The one shape that takes the string first passes it first.
        jq q = new jq();
        new RunnableDispatcher("s", q).run();
        assertCall("jq.c", "s", q);
    }

    @Test
    public void ownTargetsReceiveTheArgumentTheirTypeCarries() {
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
        new RunnableDispatcher((ContinuationTask) seen::add, continuation).run();
        new RunnableDispatcher((ContinuationJob) seen::add, continuation).run();
        new RunnableDispatcher((ContinuationStep) seen::add, continuation).run();
        new RunnableDispatcher((ViewController) seen::add, state).run();
        new RunnableDispatcher((PayloadHandler) seen::add, "data").run();
        new RunnableDispatcher(appSet, completion).run();
        new RunnableDispatcher((ErrorReporter) seen::add, webView).run();
        new ListenerAdapter(appSet).onSuccess(info);
        assertEquals(asList(continuation, continuation, continuation, state, "data", completion, webView, info), seen);
    }

    @Test
    public void listenerAdapterReachesTheTargetEachTypeNames() {
        View view = new View(getApplication());
        AdRequest request = new AdRequest();
        List<String> list = asList("x");
        reaches("u2_2.a", new ListenerAdapter(new u2_2()), ListenerAdapter::a);
        reaches("v0_2.a", new ListenerAdapter(new v0_2()), ListenerAdapter::a);
        reaches("w5_2.g", new ListenerAdapter(new w5_2()), ListenerAdapter::a);
        reaches("w7_2.a", new ListenerAdapter(new w7_2()), ListenerAdapter::a);
        reaches("x6_2.b", new ListenerAdapter(new x6_2()), ListenerAdapter::a);
        reaches("u5_2.e_2.a", new ListenerAdapter(new u5_2.e_2()), ListenerAdapter::d);
        reaches("q0_2.b", new ListenerAdapter(new q0_2()), l -> l.a(list), list);
        reaches("c_2.onImpression", new ListenerAdapter(new c_2()), l -> l.onImpression(view), view);
        reaches("DeviceInfo.a", new ListenerAdapter(new DeviceInfo()), l -> l.onHyBidAdvertisingIdFinish("id", true),
                "id", true);
        reaches("HyBid.b", new ListenerAdapter(getApplication()), ListenerAdapter::onDatabaseReset);
        reaches("DBManager.nukeTable", new ListenerAdapter(new DBManager()), ListenerAdapter::onDatabaseReset);
        reaches("RequestManager.a", new ListenerAdapter(new RequestManager()), l -> l.onRequestCreated(request), request);
        reaches("AdFeedbackView.a", new ListenerAdapter(new AdFeedbackView()), ListenerAdapter::onExpandFailed);
        reaches("HyBidInterstitialActivity.dismiss", new ListenerAdapter(new HyBidInterstitialActivity()),
                ListenerAdapter::onClose);
        reaches("VastInterstitialActivity.c", new ListenerAdapter(new VastInterstitialActivity()),
                ListenerAdapter::onCloseButtonVisible);
    }

    @Test
    public void listenerAdapterDefaultBranchesGoWhereTheCommentsSay() {
        reaches("MyTargetActivity.finish", new ListenerAdapter(new MyTargetActivity()), ListenerAdapter::a);
        reaches("HyBidRewardedActivity.dismiss", new ListenerAdapter(new HyBidRewardedActivity()),
                ListenerAdapter::onClose);
        reaches("VastRewardedActivity.c", new ListenerAdapter(new VastRewardedActivity()),
                ListenerAdapter::onCloseButtonVisible);
        reaches("SessionImpressionPrefs.nukePrefs", new ListenerAdapter(new SessionImpressionPrefs()),
                ListenerAdapter::onDatabaseReset);
        // A type that a() does not list is cast to MyTargetActivity.
        assertThrows(ClassCastException.class, () -> new ListenerAdapter(new SessionTracker() {}).a());
    }

    @Test
    public void smallCallbacksForwardToTheCallTheirTypeSelects() {
        b8_2 clicks = new b8_2();
        new ClickDispatcher(clicks, 0).onClick(null);
        assertCall("b8_2.a", clicks, null);
        new ClickDispatcher(clicks, 1).onClick(null);
        assertCall("b8_2.c", clicks, null);

        u6_2 handler = new u6_2();
        new BooleanCallback(handler, 0).a(true);
        assertCall("u6_2.a", handler, true);
        new BooleanCallback(handler, 1).a(false);
        assertCall("u6_2.c", handler, false);

        m_2 result = new m_2();
        o2_2 source = new o2_2();
        h3_2 data = new h3_2();
        s2_2 response = new s2_2();
        new CompletionCallback(source, data, 0.5f).a(response, result);
        assertCall("o2_2.b", source, data, 0.5f, response, result);
        w2_2 other = new w2_2();
        d5_2 otherData = new d5_2();
        a3_2 otherResponse = new a3_2();
        new CompletionCallback(other, otherData, 2f).a(otherResponse, result);
        assertCall("w2_2.a", other, otherData, 2f, otherResponse, result);
    }

    @Test
    public void loggersLogTheJoinedTextWithANullMessageAsNull() {
        StringBuilder builder = new StringBuilder("failed: ");
        ErrorLogger.logThrowable(new Exception("boom"), builder);
        assertCall("ca_2.a", "failed: boom");
        assertEquals("failed: boom", builder.toString());
        ErrorLogger.logThrowable(new Exception(), new StringBuilder("failed: "));
        assertCall("ca_2.a", "failed: null");

        MessageLogger.logMessage("a", "b");
        assertCall("ca_2.a", "ab");
        MessageLogger.logMessage(null, "b");
        assertCall("ca_2.a", "nullb");
    }
}
