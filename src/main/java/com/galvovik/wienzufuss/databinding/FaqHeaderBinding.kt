/*
 * Binds the FAQ header layout: inflate creates it and optionally adds it to the parent, and bind
 * finds the container, question, answer and arrow views beneath the LinearLayout root. Lookups run
 * in that order, and the first absent id throws a NullPointerException naming it; the root cast
 * comes last.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FaqHeaderBinding(
    private val root: LinearLayout,
    val container: ConstraintLayout,
    val tvQuestion: TextView,
    val tvAnswer: TextView,
    val ivArrow: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FaqHeaderBinding {
            // The parent is passed so its layout params apply, but attachment happens through
            // addView only when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.faq_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FaqHeaderBinding {
            // findChildViewById searches below view, not view itself, so these ids must sit on
            // descendants of the root.
            val containerId = R.id.container
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, containerId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(containerId)}")

            val tvQuestionId = R.id.tvQuestion
            val tvQuestion = ViewBindings.findChildViewById<TextView>(view, tvQuestionId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvQuestionId)}")

            val tvAnswerId = R.id.tvAnswer
            val tvAnswer = ViewBindings.findChildViewById<TextView>(view, tvAnswerId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvAnswerId)}")

            val ivArrowId = R.id.ivArrow
            val ivArrow = ViewBindings.findChildViewById<ImageView>(view, ivArrowId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivArrowId)}")

            // The cast runs only after all four views are found, so a wrong root type surfaces as
            // ClassCastException only when every id is present.
            return FaqHeaderBinding(
                root = view as LinearLayout,
                container = container,
                tvQuestion = tvQuestion,
                tvAnswer = tvAnswer,
                ivArrow = ivArrow
            )
        }
    }
}
