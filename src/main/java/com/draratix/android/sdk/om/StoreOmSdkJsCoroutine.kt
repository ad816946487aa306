package com.draratix.android.sdk.om

import android.content.Context

/**
 * Writes the Open Measurement JS library to its cache file, so the next load reads it from there.
 */
internal class StoreOmSdkJsCoroutine(
    private val context: Context,
    private val fileName: String,
    private val decodedString: String
) {
    fun run() {
        // The same path ReadOmSdkJsCoroutine gives, so a later read finds this file.
        val file = ReadOmSdkJsCoroutine(context, fileName).run()
        // Replaces any earlier content, written as UTF-8.
        file.writeText(decodedString)
    }
}
