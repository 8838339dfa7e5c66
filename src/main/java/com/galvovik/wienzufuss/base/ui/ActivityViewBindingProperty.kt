/*
 * A delegated property that creates an activity's view binding on the first read and returns the
 * same cached instance on every later read.
 */
package com.galvovik.wienzufuss.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<in A : FragmentActivity, T : ViewBinding>(
    private val activity: FragmentActivity,
    private val viewBinder: (View) -> T
) : ReadOnlyProperty<A, T> {
    /**
     * Nothing clears this cache, so the binding stays tied to whichever root view existed at the
     * first read.
     */
    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T {
        return binding ?: run {
            // Binds the first child of the content frame, which is the root that setContentView
            // installs. Reading before any layout is set throws.
            val viewRoot = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Content layout missing. Set it either with secondary framework constructor or setContentView.")

            viewBinder(viewRoot).also { binding = it }
        }
    }
}
