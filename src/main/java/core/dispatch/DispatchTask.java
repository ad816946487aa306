/*
 * Bundles an object and one argument into a Runnable, so a two-parameter static call can be queued
 * now and executed later on whatever thread runs it. Each of the 30 constructors stores its two
 * parameters in target and argument and fixes kind to its own code from 0 to 29. run() switches on
 * that code, casts both fields back to that constructor's parameter types and passes them, in the
 * same order, to one static method. No field changes after construction, so calling run() again
 * repeats the same call with the same objects.
 */
package core.dispatch;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.a_2$e;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.bc_2;
import com.inmobi.media.c5_2;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.f_2;
import com.inmobi.media.i7_2;
import com.inmobi.media.i8_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.la_2;
import com.inmobi.media.m3_2;
import com.inmobi.media.m6_2;
import com.inmobi.media.o8_2;
import com.inmobi.media.ob_2;
import com.inmobi.media.p7_2;
import com.inmobi.media.q7;
import com.inmobi.media.ra_2;
import com.inmobi.media.s8_2;
import com.inmobi.media.sb_2;
import com.inmobi.media.t1_2;
import com.inmobi.media.ta_2;
import com.inmobi.media.u1_2;
import com.inmobi.media.v5_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.yc_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.dc_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.qb_2;
import com.my.target.e2_2;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

// Runs one of several deferred calls; the constructor used selects it through kind.
public final class DispatchTask implements Runnable {

    /**
     * Set only by the constructors, each to its own code; codes 0 to 28 have a matching case in
     * run(), while 29 has none and is handled by default, so a new kind needs both a new
     * constructor and a new case placed before default.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in run(), so the type is checked when the task runs, not when
     * it is built; because only the typed constructors write it, each case's cast matches what its
     * constructor accepted.
     */
    public final Object target;
    /**
     * May be null: a cast of null succeeds, so a null argument reaches the called method unchanged
     * and what follows depends on that method.
     */
    public final Object argument;

    /**
     * Kind 0: run() hands the banner and the ad to InMobiBanner.a.
     */
    public DispatchTask(InMobiBanner banner, banner.BannerAd ad) {
        this.kind = 0;
        this.target = banner;
        this.argument = ad;
    }

    /**
     * Kinds 1 and 2 share the same target type and differ only in the argument's static type, so a
     * caller passing a bare null as the second argument gets an ambiguity compile error and must
     * cast it to choose the kind.
     */
    public DispatchTask(com.inmobi.ads.controllers.a_2 interstitialAd, JSONObject key) {
        this.kind = 1;
        this.target = interstitialAd;
        this.argument = key;
    }

    public DispatchTask(com.inmobi.ads.controllers.a_2 interstitialAd, sb_2 value) {
        this.kind = 2;
        this.target = interstitialAd;
        this.argument = value;
    }

    /**
     * Here the Context comes first and becomes target; run() keeps this order when calling a_2.a,
     * an overload other than the ones kinds 1 and 2 use.
     */
    public DispatchTask(Context context, com.inmobi.ads.controllers.a_2 interstitialAd) {
        this.kind = 3;
        this.target = context;
        this.argument = interstitialAd;
    }

    /**
     * Kind 4 calls a_2$e.a, a class other than those of the two stored objects.
     */
    public DispatchTask(p7_2 interstitialActivity, com.inmobi.ads.controllers.a_2 interstitialAd) {
        this.kind = 4;
        this.target = interstitialActivity;
        this.argument = interstitialAd;
    }

    public DispatchTask(com.inmobi.ads.controllers.b_2 interstitialVideoView, RelativeLayout root) {
        this.kind = 5;
        this.target = interstitialVideoView;
        this.argument = root;
    }

    /**
     * The five e_2 constructors (kinds 6 to 10) are told apart only by the argument's static type,
     * and run() sends each to a different static method of e_2 (u, q, n, o, m); a bare null
     * argument needs a cast to compile.
     */
    public DispatchTask(e_2 errorReporter, sb_2 error) {
        this.kind = 6;
        this.target = errorReporter;
        this.argument = error;
    }

    /**
     * The array reference itself is stored and passed on, so changes the caller makes to it before
     * the task runs are seen by e_2.q.
     */
    public DispatchTask(e_2 errorReporter, byte[] data) {
        this.kind = 7;
        this.target = errorReporter;
        this.argument = data;
    }

    public DispatchTask(e_2 errorReporter, com.inmobi.ads.banner.a_2 bannerAd) {
        this.kind = 8;
        this.target = errorReporter;
        this.argument = bannerAd;
    }

    public DispatchTask(e_2 errorReporter, AdMetaInfo adMetaInfo) {
        this.kind = 9;
        this.target = errorReporter;
        this.argument = adMetaInfo;
    }

    public DispatchTask(e_2 errorReporter, String reason) {
        this.kind = 10;
        this.target = errorReporter;
        this.argument = reason;
    }

    /**
     * Accepts any object as entry; case 11 passes it to bc_2.a without a cast, so this kind checks
     * no argument type.
     */
    public DispatchTask(bc_2 assetStore, Object entry) {
        this.kind = 11;
        this.target = assetStore;
        this.argument = entry;
    }

    /**
     * Kind 12 is run by f2_2.a, not by a method of d2_2 or c5_2.
     */
    public DispatchTask(d2_2 adPool, c5_2 interstitial) {
        this.kind = 12;
        this.target = adPool;
        this.argument = interstitial;
    }

    public DispatchTask(i7_2 network, yc_2 callback) {
        this.kind = 13;
        this.target = network;
        this.argument = callback;
    }

    public DispatchTask(la_2 redirectionValidator, String url) {
        this.kind = 14;
        this.target = redirectionValidator;
        this.argument = url;
    }

    /**
     * Kind 15: run() passes the insets and the context to m3_2.a.
     */
    public DispatchTask(WindowInsets windowInsets, Context context) {
        this.kind = 15;
        this.target = windowInsets;
        this.argument = context;
    }

    public DispatchTask(m6_2 holder, Context context) {
        this.kind = 16;
        this.target = holder;
        this.argument = context;
    }

    /**
     * Raw Map, so its key and value types are not checked at compile time before ob_2.b receives
     * it.
     */
    public DispatchTask(String eventId, Map data) {
        this.kind = 17;
        this.target = eventId;
        this.argument = data;
    }

    /**
     * The target may be any object and reaches q7.a uncast; only the argument must be a q7.
     */
    public DispatchTask(Object receiver, q7 table) {
        this.kind = 18;
        this.target = receiver;
        this.argument = table;
    }

    public DispatchTask(ra_2 reachability, ta_2 callback) {
        this.kind = 19;
        this.target = reachability;
        this.argument = callback;
    }

    /**
     * Kind 20 is run by s8_2.a rather than by a method of i8_2 or j8_2.
     */
    public DispatchTask(i8_2 serverRequest, j8_2 callback) {
        this.kind = 20;
        this.target = serverRequest;
        this.argument = callback;
    }

    public DispatchTask(t1_2 gpsProvider, u1_2 location) {
        this.kind = 21;
        this.target = gpsProvider;
        this.argument = location;
    }

    public DispatchTask(v5_2 nativeManager, o8_2 settings) {
        this.kind = 22;
        this.target = nativeManager;
        this.argument = settings;
    }

    /**
     * Kind 23 is run by x0_2.b, not by f_2.
     */
    public DispatchTask(f_2 imageBitmap, String url) {
        this.kind = 23;
        this.target = imageBitmap;
        this.argument = url;
    }

    /**
     * Kind 24: the listener and string go to InMobiSdk.c, which therefore runs on whichever thread
     * executes this task.
     */
    public DispatchTask(SdkInitializationListener listener, String error) {
        this.kind = 24;
        this.target = listener;
        this.argument = error;
    }

    public DispatchTask(dc_2 download, String value) {
        this.kind = 25;
        this.target = download;
        this.argument = value;
    }

    /**
     * Kind 26 passes the Runnable and latch to IronSourceThreadManager.b; since DispatchTask is
     * itself a Runnable, another DispatchTask can be the target.
     */
    public DispatchTask(Runnable task, CountDownLatch latch) {
        this.kind = 26;
        this.target = task;
        this.argument = latch;
    }

    /**
     * Kind 27: LevelPlayNativeAd.b receives the ad and the error.
     */
    public DispatchTask(LevelPlayNativeAd levelPlayNativeAd, IronSourceError error) {
        this.kind = 27;
        this.target = levelPlayNativeAd;
        this.argument = error;
    }

    /**
     * Kind 28 calls qb_2.b with the adapter and the activity.
     */
    public DispatchTask(qb_2 debugLogAdapter, TestSuiteActivity activity) {
        this.kind = 28;
        this.target = debugLogAdapter;
        this.argument = activity;
    }

    /**
     * Kind 29 has no case label of its own; run() reaches it through default.
     */
    public DispatchTask(e2_2 messageManager, Context context) {
        this.kind = 29;
        this.target = messageManager;
        this.argument = context;
    }

    @Override
    public final void run() {
        // Each case ends with break, so exactly one static call runs per run().
        switch (this.kind) {
            case 0:
                InMobiBanner.a((InMobiBanner) this.target, (banner.BannerAd) this.argument);
                break;
            case 1:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.target, (JSONObject) this.argument);
                break;
            case 2:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.target, (sb_2) this.argument);
                break;
            case 3:
                com.inmobi.ads.controllers.a_2.a((Context) this.target, (com.inmobi.ads.controllers.a_2) this.argument);
                break;
            case 4:
                a_2$e.a((p7_2) this.target, (com.inmobi.ads.controllers.a_2) this.argument);
                break;
            case 5:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) this.target, (RelativeLayout) this.argument);
                break;
            case 6:
                e_2.u((e_2) this.target, (sb_2) this.argument);
                break;
            case 7:
                e_2.q((e_2) this.target, (byte[]) this.argument);
                break;
            case 8:
                e_2.n((e_2) this.target, (com.inmobi.ads.banner.a_2) this.argument);
                break;
            case 9:
                e_2.o((e_2) this.target, (AdMetaInfo) this.argument);
                break;
            case 10:
                e_2.m((e_2) this.target, (String) this.argument);
                break;
            case 11:
                bc_2.a((bc_2) this.target, this.argument);
                break;
            case 12:
                f2_2.a((d2_2) this.target, (c5_2) this.argument);
                break;
            case 13:
                i7_2.a((i7_2) this.target, (yc_2) this.argument);
                break;
            case 14:
                la_2.a((la_2) this.target, (String) this.argument);
                break;
            case 15:
                m3_2.a((WindowInsets) this.target, (Context) this.argument);
                break;
            case 16:
                m6_2.a((m6_2) this.target, (Context) this.argument);
                break;
            case 17:
                ob_2.b((String) this.target, (Map) this.argument);
                break;
            case 18:
                q7.a(this.target, (q7) this.argument);
                break;
            case 19:
                ra_2.a((ra_2) this.target, (ta_2) this.argument);
                break;
            case 20:
                s8_2.a((i8_2) this.target, (j8_2) this.argument);
                break;
            case 21:
                t1_2.a((t1_2) this.target, (u1_2) this.argument);
                break;
            case 22:
                v5_2.a((v5_2) this.target, (o8_2) this.argument);
                break;
            case 23:
                x0_2.b((f_2) this.target, (String) this.argument);
                break;
            case 24:
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.argument);
                break;
            case 25:
                dc_2.c((dc_2) this.target, (String) this.argument);
                break;
            case 26:
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
                break;
            case 27:
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                break;
            case 28:
                qb_2.b((qb_2) this.target, (TestSuiteActivity) this.argument);
                break;
            // Casts target to e2_2 for kind 29; since kind is final and set only by constructors,
            // no other code reaches this branch.
            default:
                e2_2.b((e2_2) this.target, (Context) this.argument);
                break;
        }
    }
}
