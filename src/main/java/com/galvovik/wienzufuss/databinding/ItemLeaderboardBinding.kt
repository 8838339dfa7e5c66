/*
 * Inflates a leaderboard row for a RecyclerView and keeps its avatar, place, step count, step
 * label and username. inflate resolves six IDs in a fixed order, starting with a divider that must
 * exist but is not stored. It throws NullPointerException on the first absent ID. The root is cast
 * to ConstraintLayout only when the binding is built, after all lookups succeed.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding

/**
 * Has no bind. A row can only come from inflate, which does the inflation as well as the lookups.
 */
class ItemLeaderboardBinding(
    private val root: ConstraintLayout,
    val ivUserLogo: ShapeableImageView,
    val tvPlace: TextView,
    val tvSteps: MaterialTextView,
    val tvStepsTitle: MaterialTextView,
    val tvUsername: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ItemLeaderboardBinding {
            // parent is given for layout params only. The row stays detached because the
            // RecyclerView attaches its item views itself.
            val rootView = inflater.inflate(R.layout.item_leaderboard, parent, false)

            val dividerId = R.id.divider
            // The result is discarded. This lookup only makes sure the layout still contains the
            // divider, so removing it from the layout makes every inflate throw.
            ViewBindings.findChildViewById<View>(rootView, dividerId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(dividerId)}")

            // tvPlace is typed as a plain TextView while the other texts are MaterialTextView.
            // Only tvPlace accepts any TextView in the layout.
            val ivUserLogoId = R.id.ivUserLogo
            val ivUserLogo = ViewBindings.findChildViewById<ShapeableImageView>(rootView, ivUserLogoId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ivUserLogoId)}")

            val tvPlaceId = R.id.tvPlace
            val tvPlace = ViewBindings.findChildViewById<TextView>(rootView, tvPlaceId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPlaceId)}")

            val tvStepsId = R.id.tvSteps
            val tvSteps = ViewBindings.findChildViewById<MaterialTextView>(rootView, tvStepsId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvStepsId)}")

            val tvStepsTitleId = R.id.tvStepsTitle
            val tvStepsTitle = ViewBindings.findChildViewById<MaterialTextView>(rootView, tvStepsTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvStepsTitleId)}")

            val tvUsernameId = R.id.tvUsername
            val tvUsername = ViewBindings.findChildViewById<MaterialTextView>(rootView, tvUsernameId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvUsernameId)}")

            return ItemLeaderboardBinding(
                root = rootView as ConstraintLayout,
                ivUserLogo = ivUserLogo,
                tvPlace = tvPlace,
                tvSteps = tvSteps,
                tvStepsTitle = tvStepsTitle,
                tvUsername = tvUsername
            )
        }
    }
}
