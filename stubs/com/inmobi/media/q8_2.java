// Stand-in for an InMobi ad SDK internal (a video player), not the vendor's code: only the members
// the project calls, each recording its call and arguments in stubs.Calls; true means handled.
package com.inmobi.media;

import android.media.MediaPlayer;
import stubs.Calls;

public class q8_2 {
    public static void a(q8_2 target, MediaPlayer mediaPlayer) {
        Calls.record("q8_2.a", target, mediaPlayer);
    }

    public static boolean a(q8_2 target, MediaPlayer mediaPlayer, int what, int extra) {
        Calls.record("q8_2.a", target, mediaPlayer, what, extra);
        return true;
    }

    public static boolean b(q8_2 target, MediaPlayer mediaPlayer, int what, int extra) {
        Calls.record("q8_2.b", target, mediaPlayer, what, extra);
        return true;
    }
}
