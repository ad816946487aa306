// Stand-in for a Chartboost ad SDK internal (a video player), not the vendor's code: only the
// members the project calls, each recording its call and arguments in stubs.Calls; true means
// handled.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;
import stubs.Calls;

public class q0_2 {
    public static void a(q0_2 target, MediaPlayer mediaPlayer) {
        Calls.record("q0_2.a", target, mediaPlayer);
    }

    public static boolean b(q0_2 target, MediaPlayer mediaPlayer, int what, int extra) {
        Calls.record("q0_2.b", target, mediaPlayer, what, extra);
        return true;
    }

    public static boolean a(q0_2 target, MediaPlayer mediaPlayer, int what, int extra) {
        Calls.record("q0_2.a", target, mediaPlayer, what, extra);
        return true;
    }

    public void a(MediaPlayer mediaPlayer) {
        Calls.record("q0_2.a", this, mediaPlayer);
    }
}
