/*
 * A delegated property for a fragment's view binding. The first read binds the current view and
 * caches it. An observer attached to each new view lifecycle clears the cache on destroy, so a
 * recreated view gets a fresh binding.
 */
package com.galvovik.wienzufuss.base.ui

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
	private val fragment: F,
	private val beforeOnDestroy: ((V) -> Unit)?,
	private val binder: (View) -> V
) : ReadOnlyProperty<F, V> {
	var binding: V? = null

	@MainThread
	override fun getValue(thisRef: F, property: KProperty<*>): V {
		// We save binding view class so we can clear it when view is destroyed
		return binding ?: run {
			val view: View = when (fragment.viewLifecycleOwner.lifecycle.currentState) {
				// Reading after the view lifecycle reaches DESTROYED fails with
				// IllegalStateException instead of binding a dead view.
				Lifecycle.State.DESTROYED -> error("fragment view is destroyed")
				else -> thisRef.requireView()
			}
			return binder(view).also { binding = it }
		}
	}

	init {
		// Because the fragment itself is the observing owner, this runs again each time the view
		// is recreated and attaches a new destroy observer.
		fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
			viewLifecycleOwner.lifecycle.addObserver(
				ViewBindingDestroyObserver(this, beforeOnDestroy)
			)

		}
	}
}
