package com.draratix.android.sdk.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Stand-in for the ad SDK's network client, not the vendor's code: execute() really fetches the
 * URL and gives its body as text, or the failure.
 */
class NetworkClient {
    suspend fun execute(url: String, request: HttpRequest): NetworkResult =
        withContext(Dispatchers.IO) {
            try {
                NetworkResult.Success(URL(url).readText())
            } catch (exception: Exception) {
                NetworkResult.Failure(exception)
            }
        }
}
