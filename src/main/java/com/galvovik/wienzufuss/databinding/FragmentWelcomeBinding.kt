/*
 * Binds a FrameLayout root and its one MaterialTextView, tvText, so a fragment reaches the text
 * view without a lookup of its own.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.textview.MaterialTextView

class FragmentWelcomeBinding(
    private val root: FrameLayout,
    val tvText: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Fails with NullPointerException naming the id when tvText is absent, and with
         * ClassCastException when view is not a FrameLayout.
         */
        fun bind(view: View): FragmentWelcomeBinding {
            val tvTextId = R.id.tvText
            val tvText = ViewBindings.findChildViewById<MaterialTextView>(view, tvTextId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTextId)}")

            return FragmentWelcomeBinding(
                root = view as FrameLayout,
                tvText = tvText
            )
        }
    }
}
