/*
 * Adapts a MediaPlayer error event to either a q0_2 or a q8_2 receiver, chosen by the constructor
 * used, and returns that receiver's answer.
 */
package dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0_2;
import com.inmobi.media.q8_2;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final Object target;
    public final int type;

    public ErrorListener(q0_2 receiver) {
        this.type = 0;
        this.target = receiver;
    }

    public ErrorListener(q8_2 receiver) {
        this.type = 1;
        this.target = receiver;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The boolean is passed to MediaPlayer unchanged: per the Android contract, false makes
        // the player go on to call its completion listener, and true marks the error as handled.
        switch (type) {
            case 0:
                return q0_2.b((q0_2) target, mediaPlayer, what, extra);
            default:
                return q8_2.a((q8_2) target, mediaPlayer, what, extra);
        }
    }
}
