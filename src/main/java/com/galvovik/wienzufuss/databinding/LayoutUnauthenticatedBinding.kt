/*
 * Binds the layout shown to a signed-out user, keeping only the login button and the root. bind
 * requires six further views, two ShapeableImageViews and four TextViews, to be present and throws
 * NullPointerException naming the first one missing. It discards the found references, so the
 * binding exposes no field for them. The root is cast to ConstraintLayout after the button check,
 * so a missing button is reported before a wrong root type.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBinding

class LayoutUnauthenticatedBinding(
    private val root: ConstraintLayout,
    val btnLogin: MaterialButton,
    val contentLayout: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun bind(view: View): LayoutUnauthenticatedBinding {
            val btnLoginId = R.id.btnLogin
            // Fails with NullPointerException carrying the resource name of btnLogin when the
            // layout lacks it.
            val btnLogin = ViewBindings.findChildViewById<MaterialButton>(view, btnLoginId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnLoginId)}")

            val rootView = view as ConstraintLayout

            val ivCouponBackgroundId = R.id.ivCouponBackground
            // Only presence is checked and the result is not kept; the order of these checks
            // decides which missing id the exception names.
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivCouponBackgroundId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivCouponBackgroundId)}")

            val ivSuccessBackgroundId = R.id.ivSuccessBackground
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivSuccessBackgroundId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivSuccessBackgroundId)}")

            val tvCouponSubtitleId = R.id.tvCouponSubtitle
            ViewBindings.findChildViewById<TextView>(view, tvCouponSubtitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvCouponSubtitleId)}")

            val tvSubtitleId = R.id.tvSubtitle
            ViewBindings.findChildViewById<TextView>(view, tvSubtitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvSubtitleId)}")

            val tvSuccessSubtitleId = R.id.tvSuccessSubtitle
            ViewBindings.findChildViewById<TextView>(view, tvSuccessSubtitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvSuccessSubtitleId)}")

            val tvTitleId = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            // The root layout doubles as the content layout
            return LayoutUnauthenticatedBinding(
                root = rootView,
                btnLogin = btnLogin,
                contentLayout = rootView
            )
        }
    }
}
