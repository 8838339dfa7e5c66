/*
 * Forwards the image Uri from each RegisterViewModel State it receives to the wrapped Uri
 * collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class ImageUriCollector(
    private val collector: FlowCollector<Uri>,
) : FlowCollector<RegisterViewModel.State> {
    override suspend fun emit(state: RegisterViewModel.State) {
        // A State whose imageUri is null emits nothing, so the wrapped collector never receives
        // null.
        state.imageUri?.also {
            collector.emit(it)
        }
    }
}
