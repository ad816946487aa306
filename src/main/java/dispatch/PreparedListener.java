/*
 * Adapts a MediaPlayer prepared event to either a q0_2 or a DraraTixVastViewController receiver,
 * chosen by the constructor used.
 */
package dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0_2;
import com.draratix.android.sdk.activity.DraraTixVastViewController;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object target;
    public final int type;

    public PreparedListener(q0_2 receiver) {
        this.type = 0;
        this.target = receiver;
    }

    public PreparedListener(DraraTixVastViewController receiver) {
        this.type = 1;
        this.target = receiver;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Type 0 calls an instance method on the q0_2 receiver, while type 1 passes the controller
        // to a static method b.
        switch (type) {
            case 0:
                ((q0_2) target).a(mediaPlayer);
                return;
            default:
                DraraTixVastViewController.b((DraraTixVastViewController) target, mediaPlayer);
        }
    }
}
