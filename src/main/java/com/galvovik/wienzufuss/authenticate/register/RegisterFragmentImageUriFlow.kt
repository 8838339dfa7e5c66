/*
 * Derives a Uri flow from the registration state through an ImageUriCollector that wraps the
 * caller's collector; collect suspends until it is cancelled.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentImageUriFlow(
    private val source: StateFlow<RegisterViewModel.State>
) : Flow<Uri> {
    override suspend fun collect(
        collector: FlowCollector<Uri>,
    ) {
        source.collect(ImageUriCollector(collector))
    }
}
