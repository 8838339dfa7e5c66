/*
 * Shorthand that builds a FragmentViewBindingProperty for use with by; the pre-destroy callback is
 * omitted by default.
 */
package com.galvovik.wienzufuss.base.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> Fragment.viewBinding(
	binder: (View) -> VB,
	beforeOnDestroy: ((VB) -> Unit)? = null
) = FragmentViewBindingProperty(this, beforeOnDestroy, binder)
