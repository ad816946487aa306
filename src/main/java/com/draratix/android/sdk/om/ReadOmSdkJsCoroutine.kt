package com.draratix.android.sdk.om

import android.content.Context
import java.io.File

/**
 * Gives the cache file that holds the Open Measurement JS library under [fileName]; it may not
 * exist yet.
 */
internal class ReadOmSdkJsCoroutine(
    private val context: Context,
    private val fileName: String
) {
    /**
     * Only builds the path; nothing is read, and the system may clear the cache directory at any
     * time.
     */
    fun run(): File = File(context.cacheDir, fileName)
}
