/*
 * Adapts a view tree pre-draw callback to one of four receivers. Each constructor records the
 * receiver and a type, and onPreDraw returns the receiver's answer so that it can allow or cancel
 * the draw.
 */
package dispatch;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.mc_2;
import com.inmobi.media.j3_2;

import loader.ViewObserver;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int type;

    public PreDrawListener(mc_2 receiver) {
        this.type = 0;
        this.target = receiver;
    }

    public PreDrawListener(j3_2 receiver) {
        this.type = 1;
        this.target = receiver;
    }

    /**
     * This constructor sets type 3 and the next one sets type 2, so the numbers do not follow the
     * order in which the constructors are written.
     */
    public PreDrawListener(VisibilityTracker receiver) {
        this.type = 3;
        this.target = receiver;
    }

    public PreDrawListener(ViewObserver receiver) {
        this.type = 2;
        this.target = receiver;
    }

    @Override
    public final boolean onPreDraw() {
        // Per the Android contract, returning false cancels the current drawing pass; the default
        // branch serves type 3, the VisibilityTracker.
        switch (type) {
            case 0:
                return mc_2.f((mc_2) target);
            case 1:
                return j3_2.a((j3_2) target);
            case 2:
                return ViewObserver.onPreDraw((ViewObserver) target);
            default:
                return VisibilityTracker.a((VisibilityTracker) target);
        }
    }
}
