/*
 * Packages a deferred call as a Runnable, so it can be handed to anything that accepts one and run
 * later. Each constructor stores a receiver in target, one value in argument and a type code fixed
 * by the overload. run() switches on that code, casts both fields back and passes them to one
 * static helper. Several receiver classes have two overloads. For these, the overload picked at
 * compile time from the argument's static type decides which helper runs.
 */
package dispatch2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.my.target.ea_2;
import com.my.target.j6_2;
import com.my.target.k1_2;
import com.my.target.m2_2;
import com.my.target.p5_2;
import com.my.target.u5_2;
import com.my.target.z4_2;
import com.ogury.ed.internal.eb_2;
import com.ogury.ed.internal.jq;
import com.ogury.ed.internal.nr;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.io.Serializable;
import java.util.Map;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;
import net.pubnative.lite.sdk.utils.PNBitmapDownloader;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;

import reporting.ErrorReporter;

import adcore.ContinuationTask;
import adcore.ContinuationJob;
import adcore.Continuation;
import adcore.ContinuationStep;

import adevents.ContinuationSteps;

public final class RunnableDispatcher implements Runnable {
    // Selects which deferred call run() makes with target and argument.
    public final int type;

    /**
     * Typed Object because each overload stores a different class; run() recovers it with the cast
     * that matches type.
     */
    public final Object target;
    /**
     * A null argument survives the casts in run() and reaches the helper as null.
     */
    public final Object argument;

    /**
     * The two ea_2 overloads differ only in argument type. A String gives code 0 and ea_2.b, and a
     * Context gives code 1 and ea_2.a.
     */
    public RunnableDispatcher(ea_2 instance, String str) {
        this.type = 0;
        this.target = instance;
        this.argument = str;
    }

    public RunnableDispatcher(ea_2 instance, Context context) {
        this.type = 1;
        this.target = instance;
        this.argument = context;
    }

    public RunnableDispatcher(j6_2 instance, ProgressBar progress) {
        this.type = 2;
        this.target = instance;
        this.argument = progress;
    }

    public RunnableDispatcher(k1_2 instance, Map metadata) {
        this.type = 3;
        this.target = instance;
        this.argument = metadata;
    }

    public RunnableDispatcher(m2_2 instance, Context context) {
        this.type = 4;
        this.target = instance;
        this.argument = context;
    }

    public RunnableDispatcher(p5_2 instance, Context context) {
        this.type = 5;
        this.target = instance;
        this.argument = context;
    }

    public RunnableDispatcher(u5_2.d_2 instance, String str) {
        this.type = 6;
        this.target = instance;
        this.argument = str;
    }

    public RunnableDispatcher(z4_2 instance, Context context) {
        this.type = 7;
        this.target = instance;
        this.argument = context;
    }

    public RunnableDispatcher(eb_2 instance, nr state) {
        this.type = 8;
        this.target = instance;
        this.argument = state;
    }

    /**
     * Unlike every other overload, this one takes the argument first, and run() likewise passes
     * the string before the receiver to jq.c.
     */
    public RunnableDispatcher(String str, jq instance) {
        this.type = 9;
        this.argument = str;
        this.target = instance;
    }

    /**
     * BiddingSignals selects code 10 and BiddingBaseManager.c, while the String overload gives 11
     * and BiddingBaseManager.b. A bare null literal is ambiguous between the two and does not
     * compile, so callers must pass a typed value.
     */
    public RunnableDispatcher(BiddingBaseManager instance, BiddingSignals signals) {
        this.type = 10;
        this.target = instance;
        this.argument = signals;
    }

    public RunnableDispatcher(BiddingBaseManager instance, String str) {
        this.type = 11;
        this.target = instance;
        this.argument = str;
    }

    /**
     * A completion state gives code 12 and ShowOperationState.a. The String overload below gives
     * 13 and ShowOperationState.b.
     */
    public RunnableDispatcher(ShowOperationState instance, UnityAds.UnityAdsShowCompletionState state) {
        this.type = 12;
        this.target = instance;
        this.argument = state;
    }

    public RunnableDispatcher(ShowOperationState instance, String str) {
        this.type = 13;
        this.target = instance;
        this.argument = str;
    }

    /**
     * Codes 14 to 16 each carry a Continuation to resume, but each goes to a different helper:
     * ContinuationTask.resume, ContinuationJob.Runner.resume and ContinuationSteps.resume.
     */
    public RunnableDispatcher(ContinuationTask instance, Continuation continuation) {
        this.type = 14;
        this.target = instance;
        this.argument = continuation;
    }

    public RunnableDispatcher(adcore.ContinuationJob instance, Continuation continuation) {
        this.type = 15;
        this.target = instance;
        this.argument = continuation;
    }

    public RunnableDispatcher(ContinuationStep instance, Continuation continuation) {
        this.type = 16;
        this.target = instance;
        this.argument = continuation;
    }

    public RunnableDispatcher(viewstate.ViewController instance, viewstate.ViewState viewState) {
        this.type = 17;
        this.target = instance;
        this.argument = viewState;
    }

    public RunnableDispatcher(payload.PayloadHandler instance, Serializable data) {
        this.type = 18;
        this.target = instance;
        this.argument = data;
    }

    /**
     * Code 19 hands the completion to AppSetIdProvider.complete together with the provider.
     */
    public RunnableDispatcher(appset.AppSetIdProvider instance, completion.Completion completion) {
        this.type = 19;
        this.target = instance;
        this.argument = completion;
    }

    public RunnableDispatcher(ErrorReporter instance, WebView webView) {
        this.type = 20;
        this.target = instance;
        this.argument = webView;
    }

    /**
     * An event gives code 21 and ReportingController.b. A tracker gives code 22 and
     * ReportingController.a.
     */
    public RunnableDispatcher(ReportingController instance, ReportingEvent event) {
        this.type = 21;
        this.target = instance;
        this.argument = event;
    }

    public RunnableDispatcher(ReportingController instance, ReportingTracker tracker) {
        this.type = 22;
        this.target = instance;
        this.argument = tracker;
    }

    public RunnableDispatcher(MRAIDNativeFeatureProvider instance, String resource) {
        this.type = 23;
        this.target = instance;
        this.argument = resource;
    }

    /**
     * An Exception selects code 24 and PNBitmapDownloader.b, and a Bitmap selects code 25 and
     * PNBitmapDownloader.a, so both outcomes of a download can use this same class.
     */
    public RunnableDispatcher(PNBitmapDownloader instance, Exception error) {
        this.type = 24;
        this.target = instance;
        this.argument = error;
    }

    public RunnableDispatcher(PNBitmapDownloader instance, Bitmap bitmap) {
        this.type = 25;
        this.target = instance;
        this.argument = bitmap;
    }

    /**
     * Code 26 has no case of its own and is served by the default branch of run().
     */
    public RunnableDispatcher(ViewabilityManager instance, Application application) {
        this.type = 26;
        this.target = instance;
        this.argument = application;
    }

    @Override
    public final void run() {
        // Cases mirror the constructors one for one. The fields are final and set only there, so
        // each cast matches the classes that constructor accepted.
        switch (this.type) {
            case 0:
                ea_2.b((ea_2) target, (String) argument);
                return;
            case 1:
                ea_2.a((ea_2) target, (Context) argument);
                return;
            case 2:
                j6_2.a((j6_2) target, (ProgressBar) argument);
                return;
            case 3:
                k1_2.b((k1_2) target, (Map) argument);
                return;
            case 4:
                m2_2.a((m2_2) target, (Context) argument);
                return;
            case 5:
                p5_2.a((p5_2) target, (Context) argument);
                return;
            case 6:
                u5_2.d_2.a((u5_2.d_2) target, (String) argument);
                return;
            case 7:
                z4_2.a((z4_2) target, (Context) argument);
                return;
            case 8:
                eb_2.b((eb_2) target, (nr) argument);
                return;
            case 9:
                jq.c((String) argument, (jq) target);
                return;
            case 10:
                BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) argument);
                return;
            case 11:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
            case 12:
                ShowOperationState.a((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                return;
            case 13:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
                return;
            case 14:
                ContinuationTask.resume((ContinuationTask) target, (Continuation) argument);
                return;
            case 15:
                // ContinuationJob is resumed through its nested Runner helper instead of a static
                // method on ContinuationJob itself.
                ContinuationJob.Runner.resume((adcore.ContinuationJob) target, (Continuation) argument);
                return;
            case 16:
                // ContinuationStep is resumed through ContinuationSteps, a helper in another
                // package.
                ContinuationSteps.resume((ContinuationStep) target, (Continuation) argument);
                return;
            case 17:
                viewstate.ViewController.applyState((viewstate.ViewController) target, (viewstate.ViewState) argument);
                return;
            case 18:
                payload.PayloadHandler.handle((payload.PayloadHandler) target, (Serializable) argument);
                return;
            case 19:
                appset.AppSetIdProvider.complete((appset.AppSetIdProvider) target, (completion.Completion) argument);
                return;
            case 20:
                ErrorReporter.report((ErrorReporter) target, (WebView) argument);
                return;
            case 21:
                ReportingController.b((ReportingController) target, (ReportingEvent) argument);
                return;
            case 22:
                ReportingController.a((ReportingController) target, (ReportingTracker) argument);
                return;
            case 23:
                MRAIDNativeFeatureProvider.a((MRAIDNativeFeatureProvider) target, (String) argument);
                return;
            case 24:
                PNBitmapDownloader.b((PNBitmapDownloader) target, (Exception) argument);
                return;
            case 25:
                PNBitmapDownloader.a((PNBitmapDownloader) target, (Bitmap) argument);
                return;
            // Only code 26 reaches this branch, since codes 0 through 25 each return earlier.
            default:
                ViewabilityManager.a((ViewabilityManager) target, (Application) argument);
        }
    }

}
