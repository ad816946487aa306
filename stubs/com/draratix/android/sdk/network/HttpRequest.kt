package com.draratix.android.sdk.network

/**
 * Stand-in for the ad SDK's HTTP request, not the vendor's code: a plain GET, the only request
 * the Open Measurement loader makes.
 */
class HttpRequest
