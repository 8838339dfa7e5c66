/*
 * Binds one onboarding page: a background image, a foreground image, and title and subtitle texts
 * inside a ConstraintLayout. bind also requires a view with id barrier, looked up as a Guideline,
 * but keeps no field for it, so that view is only checked for presence. Lookups run in the order
 * written, and the first missing one throws a NullPointerException naming its resource.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding

class FragmentOnboardingItemBinding(
    private val root: ConstraintLayout,
    val ivBackground: AppCompatImageView,
    val ivForeground: AppCompatImageView,
    val tvSubtitle: MaterialTextView,
    val tvTitle: MaterialTextView,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout that bind was given.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun bind(view: View): FragmentOnboardingItemBinding {
            val barrierId = R.id.barrier
            // The result is discarded; the elvis throw is the only effect, so a layout without
            // this id cannot be bound.
            ViewBindings.findChildViewById<Guideline>(view, barrierId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(barrierId)}")

            val ivBackgroundId = R.id.ivBackground
            val ivBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, ivBackgroundId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivBackgroundId)}")

            val ivForegroundId = R.id.ivForeground
            val ivForeground = ViewBindings.findChildViewById<AppCompatImageView>(view, ivForegroundId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivForegroundId)}")

            val tvSubtitleId = R.id.tvSubtitle
            val tvSubtitle = ViewBindings.findChildViewById<MaterialTextView>(view, tvSubtitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvSubtitleId)}")

            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            // All five lookups must succeed before the root is cast to ConstraintLayout; another
            // root type then throws ClassCastException.
            val rootView = view as ConstraintLayout

            return FragmentOnboardingItemBinding(
                root = rootView,
                ivBackground = ivBackground,
                ivForeground = ivForeground,
                tvSubtitle = tvSubtitle,
                tvTitle = tvTitle
            )
        }
    }
}
