// Stand-in for a Chartboost ad SDK type, not the vendor's code: a type that is only held and
// passed on.
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback {
}
