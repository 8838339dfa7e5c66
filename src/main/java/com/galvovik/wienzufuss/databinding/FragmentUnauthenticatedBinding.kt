/*
 * Wraps a frame whose only bound child is an included layout for the logged-out state. bind finds
 * that child by ID and binds it through LayoutUnauthenticatedBinding, so the nested binding's own
 * lookups run inside this call.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentUnauthenticatedBinding(
    private val root: FrameLayout,
    val layoutUnauthenticated: LayoutUnauthenticatedBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        fun bind(view: View): FragmentUnauthenticatedBinding {
            val layoutId = R.id.layoutUnauthenticated
            // Looked up as a plain View because its contents are resolved by
            // LayoutUnauthenticatedBinding.bind, not here.
            val layout = ViewBindings.findChildViewById<View>(view, layoutId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(layoutId)}")

            return FragmentUnauthenticatedBinding(
                root = view as FrameLayout,
                layoutUnauthenticated = LayoutUnauthenticatedBinding.bind(layout)
            )
        }
    }
}
