/*
 * Returns the Open Measurement JS text, preferring a locally cached copy over a network download.
 * load derives a file name from the url and asks ReadOmSdkJsCoroutine for that file on the
 * controller's dispatcher. If the file exists, its text is returned. Otherwise load fetches the
 * url through the controller's network client and, on success, stores the body via
 * StoreOmSdkJsCoroutine before returning it.
 */
package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.HttpRequest
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.withContext

/**
 * Loads open measurement SDK js file either from file or network.
 *
 * @param context The Android context to query.
 * @param controller [DefaultOpenMeasurementController] object.
 * @param url The url of the library on the network.
 */
internal class OmSdkJsLoader(
    private val context: Context,
    private val controller: DefaultOpenMeasurementController,
    private val url: String
) {
    suspend fun load(): String? {
        var fileName = url
        // Keeps only the text after the last slash, so "a/b/omsdk.js" becomes "omsdk.js"; a url
        // without a slash is used whole as the name.
        val index = fileName.lastIndexOf("/")
        if (-1 != index) {
            fileName = fileName.substring(index + 1)
        }
        val cacheFile = withContext(controller.dispatcher) {
            ReadOmSdkJsCoroutine(context = context, fileName = fileName).run()
        }
        if (cacheFile.exists()) {
            return cacheFile.readText()
        }
        // Download from server
        val networkResult = controller.networkClient.execute(
            url,
            HttpRequest()
        )
        when (networkResult) {
            is NetworkResult.Success -> {
                // A failed store is only logged, so the downloaded text is still returned.
                try {
                    withContext(controller.dispatcher) {
                        StoreOmSdkJsCoroutine(
                            context = context,
                            fileName = fileName,
                            decodedString = networkResult.data
                        ).run()
                    }
                } catch (exception: Exception) {
                    DraraTixLog.e("Unable to store Open Measurement JS")
                }
                return networkResult.data
            }
            else -> {
                DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
            }
        }
        // Null means neither the cache nor the network produced the library.
        return null
    }
}
