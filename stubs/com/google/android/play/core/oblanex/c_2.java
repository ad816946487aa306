package com.google.android.play.core.oblanex;

/**
 * Stand-in for Play Core's asset pack class c_2, not the vendor's code: the type
 * AssetPackComponentFactory hands to ZipExtractor; no member of it is called there.
 */
public class c_2 {
}
