/*
 * Checks that DispatchTask, built from a target and one argument, reaches the call its constructor
 * overload selects when run, using the call log in stubs.Calls as the observer. The reaches helper
 * clears the log, runs the task, and compares the last recorded call's name and argument list. The
 * first test walks the constructor shapes in turn. The second forces the kind field out of range
 * to show which branch catches stray values.
 */
package core.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import banner.BannerAd;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.b_2;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.*;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.dc_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.qb_2;
import com.my.target.e2_2;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Robolectric supplies the application Context that several overloads take as target or
     * argument.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clearing first means Calls.last() can only be a call this run made, so a task that reaches
     * nothing fails instead of matching a leftover entry.
     */
    private static void reaches(String name, DispatchTask task, Object target, Object argument) {
        Calls.clear();
        task.run();
        assertEquals(name, Calls.last().name);
        // Arrays.asList compares with equals, so the recorded arguments must be exactly the target
        // followed by the argument, in that order.
        assertEquals(Arrays.asList(target, argument), Calls.last().args);
    }

    @Test
    public void eachKindReachesItsTargetWithTargetAndArgumentInConstructorOrder() {
        InMobiBanner banner = new InMobiBanner();
        BannerAd ad = new BannerAd() { };
        reaches("InMobiBanner.a", new DispatchTask(banner, ad), banner, ad);
        a_2 interstitial = new a_2();
        JSONObject json = new JSONObject();
        reaches("a_2.a", new DispatchTask(interstitial, json), interstitial, json);
        sb_2 sb = new sb_2();
        reaches("a_2.a", new DispatchTask(interstitial, sb), interstitial, sb);
        // Here the Context comes first and the a_2 second, and the recorded arguments keep that
        // order rather than putting the a_2 in front.
        reaches("a_2.a", new DispatchTask(context, interstitial), context, interstitial);
        p7_2 activity = new p7_2();
        reaches("a_2$e.a", new DispatchTask(activity, interstitial), activity, interstitial);
        b_2 video = new b_2();
        RelativeLayout root = new RelativeLayout(context);
        reaches("b_2.a", new DispatchTask(video, root), video, root);
        e_2 reporter = new e_2();
        // One e_2 target takes five argument types: sb_2, byte[], the banner a_2, AdMetaInfo and
        // String. Each type selects a different method: u, q, n, o or m.
        reaches("e_2.u", new DispatchTask(reporter, sb), reporter, sb);
        byte[] data = {1, 2};
        reaches("e_2.q", new DispatchTask(reporter, data), reporter, data);
        com.inmobi.ads.banner.a_2 bannerAd = new com.inmobi.ads.banner.a_2();
        reaches("e_2.n", new DispatchTask(reporter, bannerAd), reporter, bannerAd);
        AdMetaInfo info = new AdMetaInfo();
        reaches("e_2.o", new DispatchTask(reporter, info), reporter, info);
        reaches("e_2.m", new DispatchTask(reporter, "timeout"), reporter, "timeout");
        bc_2 store = new bc_2();
        // The cast to Object makes the compiler choose the constructor overload with an Object
        // second parameter, whose expected call is bc_2.a.
        reaches("bc_2.a", new DispatchTask(store, (Object) "entry"), store, "entry");
        d2_2 pool = new d2_2();
        c5_2 c5 = new c5_2();
        // The expected name belongs to f2_2 even though the target is a d2_2, so the recorded call
        // name need not match the target's class.
        reaches("f2_2.a", new DispatchTask(pool, c5), pool, c5);
        i7_2 network = new i7_2();
        yc_2 yc = new yc_2();
        reaches("i7_2.a", new DispatchTask(network, yc), network, yc);
        la_2 validator = new la_2();
        reaches("la_2.a", new DispatchTask(validator, "url"), validator, "url");
        WindowInsets insets = new WindowInsets.Builder().build();
        reaches("m3_2.a", new DispatchTask(insets, context), insets, context);
        m6_2 holder = new m6_2();
        reaches("m6_2.a", new DispatchTask(holder, context), holder, context);
        Map<String, String> map = Collections.singletonMap("k", "v");
        // Neither value here is a library object: a String target and a Map argument still reach
        // ob_2.b, in constructor order.
        reaches("ob_2.b", new DispatchTask("event", map), "event", map);
        q7 table = new q7();
        reaches("q7.a", new DispatchTask(root, table), root, table);
        ra_2 reachability = new ra_2();
        ta_2 ta = new ta_2();
        reaches("ra_2.a", new DispatchTask(reachability, ta), reachability, ta);
        i8_2 request = new i8_2();
        j8_2 j8 = new j8_2();
        reaches("s8_2.a", new DispatchTask(request, j8), request, j8);
        t1_2 gps = new t1_2();
        u1_2 location = new u1_2();
        reaches("t1_2.a", new DispatchTask(gps, location), gps, location);
        v5_2 manager = new v5_2();
        o8_2 settings = new o8_2();
        reaches("v5_2.a", new DispatchTask(manager, settings), manager, settings);
        f_2 image = new f_2();
        reaches("x0_2.b", new DispatchTask(image, "url"), image, "url");
        SdkInitializationListener listener = new SdkInitializationListener() { };
        reaches("InMobiSdk.c", new DispatchTask(listener, "error"), listener, "error");
        dc_2 download = new dc_2();
        reaches("dc_2.c", new DispatchTask(download, "value"), download, "value");
        Runnable task = () -> { };
        CountDownLatch latch = new CountDownLatch(1);
        reaches("IronSourceThreadManager.b", new DispatchTask(task, latch), task, latch);
        // assertEquals only compares with equals, so assertSame also pins down that the very latch
        // handed to the constructor is the one passed on.
        assertSame(latch, Calls.last().args.get(1));
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd();
        IronSourceError error = new IronSourceError();
        reaches("LevelPlayNativeAd.b", new DispatchTask(nativeAd, error), nativeAd, error);
        qb_2 adapter = new qb_2();
        TestSuiteActivity suite = new TestSuiteActivity();
        reaches("qb_2.b", new DispatchTask(adapter, suite), adapter, suite);
        e2_2 messages = new e2_2();
        reaches("e2_2.b", new DispatchTask(messages, context), messages, context);
    }

    @Test
    public void kindsOutsideZeroToTwentyEightRunAsKindTwentyNine() throws Exception {
        e2_2 messages = new e2_2();
        DispatchTask task = new DispatchTask(messages, context);
        // The task is built through the (e2_2, Context) overload, so after kind is overwritten the
        // expected target stays e2_2.b. Reaching it for both 30 and -1 shows that values above and
        // below the range land in the same branch as that overload.
        Field kind = DispatchTask.class.getField("kind");
        kind.setAccessible(true);
        for (int outside : new int[] {30, -1}) {
            // Both a value past the top kind and a negative kind are tried, covering each side of
            // the range.
            kind.setInt(task, outside);
            reaches("e2_2.b", task, messages, context);
        }
    }
}
