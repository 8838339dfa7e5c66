/*
 * A lifecycle observer that clears a fragment binding property's cached binding when the view
 * lifecycle it watches is destroyed.
 */
package com.galvovik.wienzufuss.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingDestroyObserver<V : ViewBinding>(
    private val viewBinding: FragmentViewBindingProperty<*, V>,
    private val callback: ((V) -> Unit)?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The optional callback runs before the cache is cleared, so it still receives the old
            // binding. It is skipped when nothing was ever bound.
            viewBinding.binding?.let { callback?.invoke(it) }
            viewBinding.binding = null
        }
    }
}
