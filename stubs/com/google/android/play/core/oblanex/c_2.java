package com.google.android.play.core.oblanex;

import android.content.Context;

import packs.AssetPackState;

/**
 * Stand-in for Play Core's asset-pack component, not the vendor's code: the called members only.
 * The constructor records what it was built from.
 */
public class c_2 {
    public c_2(Context context, AssetPackState state) {
        stubs.Calls.record("c_2.<init>", context, state);
    }
}
