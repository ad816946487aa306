package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

/**
 * Initialize the Open Measurement SDK by loading the JS library.
 *
 */
internal class InitializeOmSdkCoroutine(
    private val controller: DefaultOpenMeasurementController
) {
    /**
     * Suspend function to run the initialization of the open measurement SDK.
     */
    suspend fun run() {
        controller.omSdkJs = withContext(controller.dispatcher) {
            OmSdkJsLoader(
                context = controller.context,
                controller,
                controller.url
            ).load()
        }
    }
}
