/*
 * Base fragment that logs its concrete subclass as a screen on each resume; a null layout id
 * becomes 0, so no content view is inflated.
 */
package com.galvovik.wienzufuss.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.galvovik.wienzufuss.tracker.TrackingManager
import org.koin.android.ext.android.inject

abstract class BaseFragment(
    @LayoutRes contentLayoutId: Int? = null,
) : Fragment(contentLayoutId ?: 0) {

    val trackingManager: TrackingManager by inject()

    override fun onResume() {
        super.onResume()
        trackingManager.logScreenDetail(javaClass)
    }
}
