// Stand-in for a DraraTix SDK video controller, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.draratix.android.sdk.activity;

import android.media.MediaPlayer;
import stubs.Calls;

public class DraraTixVastViewController {
    public static void a(DraraTixVastViewController target, MediaPlayer mediaPlayer) {
        Calls.record("DraraTixVastViewController.a", target, mediaPlayer);
    }

    public static void b(DraraTixVastViewController target, MediaPlayer mediaPlayer) {
        Calls.record("DraraTixVastViewController.b", target, mediaPlayer);
    }
}
