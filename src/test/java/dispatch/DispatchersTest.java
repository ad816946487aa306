/*
 * Tests the dispatch package's task and listener classes, each of which forwards to a target
 * chosen by its constructor arguments or a type number. Most checks read the last entry in
 * stubs.Calls, cleared before each test. Others record into the shared log list, which the upload
 * test fills through Guard, clean-up and scheduling lambdas to capture call order. The final
 * logger test checks that a null argument throws before anything is logged.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import callback.LoadCallback;

import com.chartboost.sdk.ads.*;
import com.chartboost.sdk.callbacks.*;
import com.chartboost.sdk.events.*;
import com.chartboost.sdk.impl.*;
import com.draratix.android.sdk.activity.DraraTixVastViewController;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.hj_2;
import com.fyber.fairbid.sdk.mediation.adapter.admob.AdMobAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter;
import com.fyber.fairbid.u1_2;
import com.fyber.fairbid.w6_2;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.*;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;

import functions.Action;
import functions.Comparison;
import functions.ValueCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

import loader.ContentLoader;
import net.pubnative.lite.sdk.visibility.VisibilityTracker;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import params.LoadParams;
import ranking.Ranker;
import stubs.Calls;
import sync.Guard;
import sync.GuardException;
import transport.TransportRequest;
import upload.Uploader;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();

    @Before
    public void clearCalls() {
        Calls.clear();
    }

    /**
     * Compares the whole argument list with equals, so the count, order and null slots of the
     * recorded call must all match.
     */
    private static void reached(String name, Object... args) {
        assertEquals(name, Calls.last().name);
        assertEquals(Arrays.asList(args), Calls.last().args);
    }

    /** Runs the task of each type from 0 on; each must reach the target named for it. */
    private static void types(String names, IntFunction<Runnable> task, Object... args) {
        // Each space-separated name belongs to the type equal to its position. For "d_2.a d_2.b
        // d_2.b", types 0, 1 and 2 are run, and the repeated last name shows that type 2 lands on
        // the same target as type 1.
        String[] name = names.split(" ");
        for (int type = 0; type < name.length; type++) {
            task.apply(type).run();
            reached(name[type], args);
        }
    }

    @Test
    public void typedTasksReachTheTargetOfTheirTypeAndTheRestTakeTheDefault() {
        Ad ad = new Ad();
        AdCallback cb = new AdCallback() { };
        d_2 d2 = new d_2();
        types("d_2.a d_2.b d_2.b", t -> new AdTask(ad, cb, "home", d2, t), ad, cb, "home", d2);
        BannerCallback bc = new BannerCallback() { };
        Banner ba = new Banner();
        types("o1_2.a o1_2.b o1_2.c o1_2.d o1_2.e o1_2.e", t -> new BannerTask(bc, ba, t), bc, ba);
        InterstitialCallback ic = new InterstitialCallback() { };
        Interstitial in = new Interstitial();
        types("a7_2.a a7_2.b a7_2.c a7_2.c", t -> new InterstitialTask(ic, in, t), ic, in);
        RewardedCallback rc = new RewardedCallback() { };
        Rewarded re = new Rewarded();
        types("m9_2.a m9_2.b m9_2.c m9_2.c", t -> new RewardedTask(rc, re, t), rc, re);
        Action act = new Action() { };
        // Nine names cover MediationTask types 0 to 8, and types 7 and 8 both reach b0_2.a. The
        // next line checks that type -1 reaches it too.
        types("db_2.b db_2.c a_2.a MediationManager.b qh_2.b qi_2.a b0_2.c b0_2.a b0_2.a", t -> new MediationTask(act, t), act);
        types("b0_2.a", t -> new MediationTask(act, -1), act);
        ValueCallback vc = new ValueCallback() { };
        types("w1_2.a la_2.a la_2.a", t -> () -> {
            // Tasks.forResult gives an already completed Task, but its success listener is still
            // posted to the main thread, so the looper must be idled before the call can be
            // checked.
            Tasks.forResult("id").addOnSuccessListener(new SuccessListener(vc, t));
            shadowOf(Looper.getMainLooper()).idle();
        }, vc, "id");

        // The static types of MultiTask's four arguments select the overload, and each shape's
        // arguments arrive in constructor order.
        new MultiTask(cb, ad, "home", 2).run();
        reached("d_2.a", cb, ad, "home", 2);
        u1_2 u1 = new u1_2();
        hj_2 hj = new hj_2();
        new MultiTask(u1, hj, 3, "key").run();
        reached("hj_2.a", u1, hj, 3, "key");
        JSONObject json = new JSONObject();
        w6_2 w6 = new w6_2();
        new MultiTask(null, json, w6, 4).run();
        reached("x5_2.a", null, json, w6, 4);
    }

    @Test
    public void callbackTaskPassesEachShapesSlotsInTheTargetsOrder() {
        Ad ad = new Ad();
        AdCallback cb = new AdCallback() { };
        d_2 d2 = new d_2();
        ClickError click = new ClickError();
        // The error slot's type differs across these three calls, but each reaches d_2.a with all
        // five values in constructor order.
        new CallbackTask(ad, cb, "home", click, d2).run();
        reached("d_2.a", ad, cb, "home", click, d2);
        CacheError cache = new CacheError();
        new CallbackTask(ad, cb, "home", cache, d2).run();
        reached("d_2.a", ad, cb, "home", cache, d2);
        ShowError show = new ShowError();
        new CallbackTask(ad, cb, "home", show, d2).run();
        reached("d_2.a", ad, cb, "home", show, d2);

        FetchOptions op = new FetchOptions();
        SettableFuture fu = new SettableFuture();
        AdMobAdapter adMob = new AdMobAdapter();
        // Which adapter fills the fourth slot decides between AdMobAdapter.a and GAMAdapter.a, and
        // the null second slot is passed through.
        new CallbackTask("home", null, op, adMob, fu).run();
        reached("AdMobAdapter.a", "home", null, op, adMob, fu);
        GAMAdapter gam = new GAMAdapter();
        new CallbackTask("home", null, op, gam, fu).run();
        reached("GAMAdapter.a", "home", null, op, gam, fu);

        f2_2$b_2$a cf = new f2_2$b_2$a();
        d2_2 rq = new d2_2();
        Handler h = new Handler(Looper.getMainLooper());
        f2_2.b_2 cl = new f2_2.b_2();
        new CallbackTask(cf, rq, h, cl, null).run();
        reached("f2_2$b_2$a.a", cf, rq, h, cl, null);

        PersonalizeApiClient api = new PersonalizeApiClient();
        PersonalizeRequest pr = new PersonalizeRequest();
        PersonalizeApiClient.OnCompleteListener done = new PersonalizeApiClient.OnCompleteListener() { };
        new CallbackTask(api, "url", pr, h, done).run();
        reached("PersonalizeApiClient.a", api, "url", pr, h, done);

        LoadParams params = new LoadParams() { };
        LoadCallback loaded = new LoadCallback() { };
        // The loader is a lambda, so its call shows up in log rather than Calls. It receives
        // context and url, then params and loaded, without itself.
        ContentLoader loader = (c, url, p, k) -> log.addAll(Arrays.asList(c, url, p, k));
        new CallbackTask(context, "url", loader, params, loaded).run();
        assertEquals(Arrays.asList(context, "url", params, loaded), log);
    }

    @Test
    public void mediaAndDrawListenersReachTheirReceiverAndPassTheResultBack() {
        MediaPlayer player = new MediaPlayer();
        q0_2 q0 = new q0_2();
        q8_2 q8 = new q8_2();
        DraraTixVastViewController vast = new DraraTixVastViewController();
        // Which method a listener calls depends on its receiver's type, and the player is passed
        // after the receiver.
        new CompletionListener(q0).onCompletion(player);
        reached("q0_2.a", q0, player);
        new CompletionListener(vast).onCompletion(player);
        reached("DraraTixVastViewController.a", vast, player);
        new CompletionListener(q8).onCompletion(player);
        reached("q8_2.a", q8, player);
        // ErrorListener and InfoListener report true for these receivers, and the codes reach the
        // receiver unchanged after the player.
        assertTrue(new ErrorListener(q0).onError(player, 1, -1004));
        reached("q0_2.b", q0, player, 1, -1004);
        assertTrue(new ErrorListener(q8).onError(player, 100, 0));
        reached("q8_2.a", q8, player, 100, 0);
        assertTrue(new InfoListener(q0).onInfo(player, 701, 0));
        reached("q0_2.a", q0, player, 701, 0);
        assertTrue(new InfoListener(q8).onInfo(player, 702, 0));
        reached("q8_2.b", q8, player, 702, 0);
        new PreparedListener(q0).onPrepared(player);
        reached("q0_2.a", q0, player);
        new PreparedListener(vast).onPrepared(player);
        reached("DraraTixVastViewController.b", vast, player);

        mc_2 mc = new mc_2();
        assertTrue(new PreDrawListener(mc).onPreDraw());
        reached("mc_2.f", mc);
        j3_2 j3 = new j3_2();
        assertTrue(new PreDrawListener(j3).onPreDraw());
        reached("j3_2.a", j3);
        VisibilityTracker tracker = new VisibilityTracker();
        assertTrue(new PreDrawListener(tracker).onPreDraw());
        reached("VisibilityTracker.a", tracker);
        // A receiver that returns false makes onPreDraw return false, so the listener hands back
        // the receiver's answer rather than a fixed true.
        assertFalse(new PreDrawListener(() -> false).onPreDraw());
    }

    /**
     * Builds an Uploader whose clean-up, scheduling and upload steps all append to log, so the
     * test can read the order they ran in. Each call makes a fresh Uploader with the given Guard.
     */
    private Uploader uploader(Guard guard) {
        return new Uploader(context, guard, () -> log.add("cleanUp"), (request, attempt) -> log.add(Arrays.asList("schedule", request, attempt))) {
            @Override
            public void upload(TransportRequest request, int attempt) {
                log.add(Arrays.asList("upload", request, attempt));
            }
        };
    }

    @Test
    public void uploadCleansUpUnderTheGuardThenUploadsOrHandsBackOrReschedules() {
        TransportRequest request = new TransportRequest() { };
        Runnable done = () -> log.add("done");
        Guard guard = work -> {
            log.add("guard");
            work.run();
        };
        new MultiTask(uploader(guard), request, 3, done).run();
        // With a network present, the guard runs the clean-up, then upload gets the same attempt
        // number 3, and done runs last.
        assertEquals(Arrays.asList("guard", "cleanUp", Arrays.asList("upload", request, 3), "done"), log);

        log.clear();
        // Robolectric's shadow then reports no active network, which the next run sees through the
        // same application Context.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new MultiTask(uploader(guard), request, 3, done).run();
        // Without a network the guard is entered twice, and instead of uploading, the request is
        // scheduled with attempt 4, one more than the 3 passed in.
        assertEquals(Arrays.asList("guard", "cleanUp", "guard", Arrays.asList("schedule", request, 4), "done"), log);

        log.clear();
        new MultiTask(uploader(work -> {
            throw new GuardException();
        }), request, 3, done).run();
        // A Guard that throws GuardException skips the clean-up, yet the request is still
        // scheduled with attempt 4 and done still runs.
        assertEquals(Arrays.asList(Arrays.asList("schedule", request, 4), "done"), log);
    }

    @Test
    public void sortComparatorHandsComparisonsOnAndSortsHigherScoresFirst() {
        Comparison comparison = new Comparison() { };
        // Type 0 and type 1 forward the comparison and both items to two different targets.
        new SortComparator(comparison, 0).compare("a", "b");
        reached("x2_2$a.a", comparison, "a", "b");
        new SortComparator(comparison, 1).compare("a", "b");
        reached("AdapterStatusRepository.a", comparison, "a", "b");
        List<String> words = new ArrayList<>(Arrays.asList("bb", "a", "cccc", "ddd"));
        Ranker.Scorer byLength = item -> ((String) item).length();
        // The single-argument constructor ranks by the scorer: lengths 2, 1, 4 and 3 sort as 4, 3,
        // 2, 1, higher scores first.
        words.sort(new SortComparator(byLength));
        assertEquals(Arrays.asList("cccc", "ddd", "bb", "a"), words);
    }

    @Test
    public void loggersRejectANullArgumentAndLogTheirTextOtherwise() {
        Exception error = new Exception("boom");
        ErrorLogger.logError("Ads", "load", "failed: ", error, "net");
        // The logged text is the prefix followed by the exception's toString (class name, a colon
        // and the message), and the last argument is passed first.
        reached("d7_2.b", "net", "failed: java.lang.Exception: boom");
        ExceptionLogger.logException("Ads", "load", "caught: ", error, "net");
        reached("d7_2.a", "net", "caught: java.lang.Exception: boom");
        assertEquals("prefix", MessageBuilder.buildMessage("Ads", "load", "prefix").toString());
        PairLogger.logPairs("a", "1", "b", "2", "c", "3");

        // Clearing first lets the final assertNull show that none of the rejected calls logged
        // anything before throwing.
        Calls.clear();
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> ErrorLogger.logError(null, "load", "failed: ", error, "net"),
                () -> ExceptionLogger.logException("Ads", null, "caught: ", error, "net"),
                () -> MessageBuilder.buildMessage("Ads", null, "prefix"),
                () -> PairLogger.logPairs("a", "1", "b", "2", "c", null))) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        assertNull(Calls.last());
    }
}
