/*
 * Adapts a MediaPlayer info event to either a q0_2 or a q8_2 receiver, chosen by the constructor
 * used, and returns that receiver's answer.
 */
package dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0_2;
import com.inmobi.media.q8_2;

public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final Object target;
    public final int type;

    public InfoListener(q0_2 receiver) {
        this.type = 0;
        this.target = receiver;
    }

    public InfoListener(q8_2 receiver) {
        this.type = 1;
        this.target = receiver;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The result goes back to MediaPlayer unchanged; per the Android contract, true means the
        // info event was handled.
        switch (type) {
            case 0:
                return q0_2.a((q0_2) target, mediaPlayer, what, extra);
            default:
                return q8_2.b((q8_2) target, mediaPlayer, what, extra);
        }
    }
}
