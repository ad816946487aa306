/*
 * Wraps one object from a range of unrelated classes so that a single class can be registered with
 * many different listener interfaces. Each constructor records the wrapped object in target and a
 * type code for its class. Each callback method later switches on that code, or assumes one, casts
 * target back and forwards the call. Only a callback that matches the constructor used works. Any
 * other callback casts target to an unrelated class and throws ClassCastException.
 */
package dispatch2;

import android.app.Application;
import android.view.View;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.common.MyTargetActivity;
import com.my.target.p7_2;
import com.my.target.r0_2;
import com.my.target.u0_2;
import com.my.target.u2_2;
import com.my.target.u5_2;
import com.my.target.v0_2;
import com.my.target.v_2;
import com.my.target.va_2;
import com.my.target.w5_2;
import com.my.target.w7_2;
import com.my.target.x6_2;
import com.my.target.z0_2;
import com.my.tracker.obfuscated.q0_2;

import java.util.List;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.views.CloseableContainer;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import appset.AppSetIdProvider;

import session.SessionTracker;

import adcore.ImpressionTracker;

public final class ListenerAdapter implements p7_2.a_2, z0_2.a_2, u0_2.a_2, w5_2.b_2.a_2, r0_2.a_2, v_2.a_2, va_2.d_2,
        com.my.tracker.obfuscated.m_2.b_2, adevents.ViewTracker.Callback, OnSuccessListener, HyBidAdvertisingId.Listener,
        OnDatabaseResetListener, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener,
        CloseableContainer.OnCloseListener, CloseButtonListener, SessionTracker.Listener {
    // Selects which wrapped object and call each callback forwards to.
    public final int type;
    /**
     * Held as Object because the constructors accept unrelated classes; the type code set
     * alongside it is the only record of its real class.
     */
    public final Object target;


    /**
     * a() reaches this activity only through its default branch, so every code without its own
     * case there is handled as if it were 6.
     */
    public ListenerAdapter(MyTargetActivity activity) {
        type = 6;
        target = activity;
    }

    /**
     * Code 11 is the one onDatabaseReset case that passes the Application to the static HyBid.b
     * instead of calling a method on target.
     */
    public ListenerAdapter(Application application) {
        type = 11;
        target = application;
    }


    /**
     * Code 17, and any code other than 11 or 14, reaches nukePrefs through the default branch of
     * onDatabaseReset.
     */
    public ListenerAdapter(SessionImpressionPrefs instance) {
        this.type = 17;
        this.target = instance;
    }

    public ListenerAdapter(VastInterstitialActivity instance) {
        this.type = 16;
        this.target = instance;
    }

    /**
     * Code 7 is read by no switch; a(List) casts target directly and forwards the list to its b
     * method.
     */
    public ListenerAdapter(q0_2 instance) {
        this.type = 7;
        this.target = instance;
    }

    public ListenerAdapter(w5_2 instance) {
        this.type = 3;
        this.target = instance;
    }

    /**
     * Code 1 appears in no switch; d() reaches this object by casting target directly.
     */
    public ListenerAdapter(u5_2.e_2 instance) {
        this.type = 1;
        this.target = instance;
    }

    public ListenerAdapter(w7_2 instance) {
        this.type = 4;
        this.target = instance;
    }

    public ListenerAdapter(x6_2 instance) {
        this.type = 5;
        this.target = instance;
    }

    /**
     * Code 8 serves onImpression, which passes this object and the viewed View to
     * ImpressionTracker.trackImpression.
     */
    public ListenerAdapter(com.vungle.ads.c_2 instance) {
        this.type = 8;
        this.target = instance;
    }

    public ListenerAdapter(u2_2 instance) {
        this.type = 0;
        this.target = instance;
    }

    public ListenerAdapter(v0_2 instance) {
        this.type = 2;
        this.target = instance;
    }

    public ListenerAdapter(AppSetIdProvider instance) {
        this.type = 9;
        this.target = instance;
    }

    public ListenerAdapter(DeviceInfo instance) {
        this.type = 10;
        this.target = instance;
    }

    public ListenerAdapter(RequestManager instance) {
        this.type = 12;
        this.target = instance;
    }

    public ListenerAdapter(AdFeedbackView instance) {
        this.type = 13;
        this.target = instance;
    }

    public ListenerAdapter(DBManager instance) {
        this.type = 14;
        this.target = instance;
    }

    public ListenerAdapter(HyBidInterstitialActivity instance) {
        this.type = 15;
        this.target = instance;
    }

    public ListenerAdapter(HyBidRewardedActivity instance) {
        this.type = 18;
        this.target = instance;
    }

    public ListenerAdapter(VastRewardedActivity instance) {
        this.type = 19;
        this.target = instance;
    }

    public ListenerAdapter(SessionTracker instance) {
        this.type = 20;
        this.target = instance;
    }

    @Override
    public void a() {
        // Codes 0, 2, 3, 4 and 5 have their own branches. Codes 0 and 3 go through a static helper
        // that takes target, while codes 2, 4 and 5 call a method on target directly.
        switch (this.type) {
            case 0:
                u2_2.a((u2_2) this.target);
                return;
            case 2:
                ((v0_2) target).a();
                return;
            case 3:
                w5_2.g((w5_2) target);
                return;
            case 4:
                ((w7_2) target).a();
                return;
            case 5:
                ((x6_2) target).b();
                return;
            // Every other code lands here, and target is cast to MyTargetActivity.
            default:
                ((MyTargetActivity) this.target).finish();
                return;
        }
    }

    @Override
    public void a(List list) {
        ((q0_2) this.target).b(list);
    }

    @Override
    public void d() {
        ((u5_2.e_2) this.target).a();
    }

    @Override
    public void onClose() {
        // Code 15 selects the interstitial activity. Every other code is cast to
        // HyBidRewardedActivity, so only 15 and 18 are usable here.
        switch (this.type) {
            case 15:
                ((HyBidInterstitialActivity) target).dismiss();
                return;
            default:
                ((HyBidRewardedActivity) target).dismiss();
        }
    }

    @Override
    public void onCloseButtonVisible() {
        // Code 16 goes to VastInterstitialActivity.c. Every other code is cast to
        // VastRewardedActivity, so only 16 and 19 are usable.
        switch (this.type) {
            case 16:
                VastInterstitialActivity.c((VastInterstitialActivity) this.target);
                return;
            default:
                VastRewardedActivity.c((VastRewardedActivity) target);
        }
    }

    @Override
    public void onDatabaseReset() {
        // Three reset responses share this method: 11 hands the Application to HyBid.b, 14 calls
        // nukeTable, and every other code calls nukePrefs.
        switch (this.type) {
            case 11:
                HyBid.b((Application) target);
                return;
            case 14:
                ((DBManager) target).nukeTable();
                return;
            default:
                ((SessionImpressionPrefs) target).nukePrefs();
        }
    }

    @Override
    public void onExpandFailed() {
        AdFeedbackView.a((AdFeedbackView) target);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking) {
        // Both values, including a null limitTracking flag, are forwarded unchanged with the
        // wrapped DeviceInfo.
        DeviceInfo.a((DeviceInfo) target, advertisingId, limitTracking);
    }

    @Override
    public void onImpression(View view) {
        ImpressionTracker.trackImpression((com.vungle.ads.c_2) target, view);
    }

    @Override
    public void onRequestCreated(AdRequest adRequest) {
        RequestManager.a((RequestManager) target, adRequest);
    }

    @Override
    public void onSuccess(Object result) {
        // The success listener receives an untyped result, so it is cast to AppSetIdInfo. A result
        // of another class throws ClassCastException.
        AppSetIdProvider.onAppSetIdInfo((AppSetIdProvider) target, (AppSetIdInfo) result);
    }

}
