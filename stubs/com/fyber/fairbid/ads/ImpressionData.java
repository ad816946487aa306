package com.fyber.fairbid.ads;

/** Stand-in for FairBid's impression data, not its code: the callbacks hand one on. */
public class ImpressionData {
}
