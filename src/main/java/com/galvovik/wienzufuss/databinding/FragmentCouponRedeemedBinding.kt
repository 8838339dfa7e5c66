/*
 * Binds the redeem result screen. bind resolves the bottom message, end button, success group and
 * error text in that order below the given view, and stops at the first missing one with a
 * NullPointerException carrying its resource name. It then casts the root to ConstraintLayout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentCouponRedeemedBinding(
    private val root: ConstraintLayout,
    val bottomMessage: TextView,
    val btnEnd: MaterialButton,
    val groupSuccess: Group,
    val tvError: TextView,
) : ViewBinding {
    /**
     * The root is returned as a ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun bind(view: View): FragmentCouponRedeemedBinding {
            val bottomMessageId = R.id.bottomMessage
            val bottomMessage = ViewBindings.findChildViewById<TextView>(view, bottomMessageId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(bottomMessageId)}")

            val btnEndId = R.id.btnEnd
            val btnEnd = ViewBindings.findChildViewById<MaterialButton>(view, btnEndId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnEndId)}")

            val groupSuccessId = R.id.groupSuccess
            // groupSuccess is a ConstraintLayout Group, a helper that applies its visibility to
            // every view it references, so showing or hiding it affects all of them together.
            val groupSuccess = ViewBindings.findChildViewById<Group>(view, groupSuccessId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(groupSuccessId)}")

            val tvErrorId = R.id.tvError
            val tvError = ViewBindings.findChildViewById<TextView>(view, tvErrorId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvErrorId)}")

            // A root that is not a ConstraintLayout throws ClassCastException here, and only after
            // all four lookups have succeeded.
            val rootView = view as ConstraintLayout
            return FragmentCouponRedeemedBinding(
                root = rootView,
                bottomMessage = bottomMessage,
                btnEnd = btnEnd,
                groupSuccess = groupSuccess,
                tvError = tvError
            )
        }
    }
}
