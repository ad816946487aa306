package com.google.android.play.core.oblanex;

/**
 * Stand-in for Play Core's asset pack class k_2, not the vendor's code: the type
 * AssetPackComponentFactory hands to h_2 and ZipExtractor; no member of it is called there.
 */
public class k_2 {
}
