/*
 * Adapts a MediaPlayer completion event to one of three receivers. Each constructor records the
 * receiver and its type, and onCompletion forwards the player to the static method that belongs to
 * that type.
 */
package dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0_2;
import com.draratix.android.sdk.activity.DraraTixVastViewController;
import com.inmobi.media.q8_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int type;

    public CompletionListener(q0_2 receiver) {
        this.type = 0;
        this.target = receiver;
    }

    public CompletionListener(DraraTixVastViewController receiver) {
        this.type = 1;
        this.target = receiver;
    }

    public CompletionListener(q8_2 receiver) {
        this.type = 2;
        this.target = receiver;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Type 0 goes to q0_2.a and type 1 to DraraTixVastViewController.a; the default branch
        // serves type 2, the only remaining value set by a constructor.
        switch (type) {
            case 0:
                q0_2.a((q0_2) target, mediaPlayer);
                return;
            case 1:
                DraraTixVastViewController.a((DraraTixVastViewController) target, mediaPlayer);
                return;
            default:
                q8_2.a((q8_2) target, mediaPlayer);
        }
    }
}
