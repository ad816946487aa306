package com.draratix.android.sdk.network

/**
 * Stand-in for the ad SDK's network result, not the vendor's code: the body on success, the
 * exception otherwise.
 */
sealed class NetworkResult {
    data class Success(val data: String) : NetworkResult()
    data class Failure(val exception: Exception) : NetworkResult()
}
