package com.draratix.android.sdk.utility

import android.util.Log

/**
 * Stand-in for the ad SDK's logger, not the vendor's code: e(), an error line in android.util.Log.
 */
object DraraTixLog {
    fun e(message: String) {
        Log.e("DraraTix", message)
    }
}
