/*
 * Base dialog that logs a screen view through the Koin-injected tracking manager whenever it
 * resumes.
 */
package com.galvovik.wienzufuss.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.galvovik.wienzufuss.tracker.TrackingManager
import org.koin.android.ext.android.inject

abstract class BaseDialogFragment(
    @LayoutRes contentLayoutId: Int? = null,
) : DialogFragment(contentLayoutId ?: 0) {

    val trackingManager: TrackingManager by inject()

    override fun onResume() {
        super.onResume()
        // javaClass is the runtime subclass, so each concrete dialog is logged under its own
        // class.
        trackingManager.logScreenDetail(javaClass)
    }
}
