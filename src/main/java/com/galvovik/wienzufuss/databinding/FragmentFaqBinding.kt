/*
 * Binds the FAQ screen. bind finds the RecyclerView rvFaq under the root, throws a
 * NullPointerException with its resource name if it is absent, and keeps the root as a
 * FrameLayout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentFaqBinding(
    private val root: FrameLayout,
    val rvFaq: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        fun bind(view: View): FragmentFaqBinding {
            val rvFaqId = R.id.rvFaq
            val rvFaq = ViewBindings.findChildViewById<RecyclerView>(view, rvFaqId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rvFaqId)}")

            // A root that is not a FrameLayout throws ClassCastException while the binding is
            // built.
            return FragmentFaqBinding(
                root = view as FrameLayout,
                rvFaq = rvFaq
            )
        }
    }
}
