/*
 * Holds typed references to a card layout's title and description text views. bind casts the given
 * view to MaterialCardView, so a root of any other type fails with ClassCastException. It then
 * looks up each child by id and throws NullPointerException naming the missing id's resource if
 * either is absent.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding

class LayoutDescriptionCardBinding(
    private val root: MaterialCardView,
    val tvDescription: MaterialTextView,
    val tvTitle: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        fun bind(view: View): LayoutDescriptionCardBinding {
            val rootView = view as MaterialCardView

            val tvDescriptionId = R.id.tvDescription
            // The lookup searches below the given view, so the ids must belong to its children,
            // not to the card itself.
            val tvDescription = ViewBindings.findChildViewById<MaterialTextView>(view, tvDescriptionId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvDescriptionId)}")

            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            return LayoutDescriptionCardBinding(
                root = rootView,
                tvDescription = tvDescription,
                tvTitle = tvTitle
            )
        }
    }
}
