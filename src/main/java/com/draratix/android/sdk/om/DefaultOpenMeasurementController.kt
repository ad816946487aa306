package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds what the Open Measurement SDK's setup needs: where its JS library is on the network, the
 * client that fetches it, the dispatcher for file work, and the library's JS once loaded.
 */
internal class DefaultOpenMeasurementController(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    val url: String,
    val networkClient: NetworkClient
) {
    /**
     * Null until the library's JS has been loaded.
     */
    var omSdkJs: String? = null
}
