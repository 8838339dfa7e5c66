/*
 * Binds a challenge summary layout and exposes four text views: completion, info, place and title.
 * bind checks six IDs in order. Two of them, the circular indicator and the place-name text, must
 * be present but are not kept, so callers cannot reach them through this binding. The root is cast
 * to ConstraintLayout after all lookups pass.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBinding

class LayoutActiveChallengeBinding(
    private val root: ConstraintLayout,
    val tvChallengeCompletion: TextView,
    val tvChallengeInfo: TextView,
    val tvChallengePlace: TextView,
    val tvChallengeTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun bind(view: View): LayoutActiveChallengeBinding {
            // Layout IDs end in Active (circleChallengeActive, tvChallengeTitleActive and so on),
            // while the properties drop that suffix. Renaming an ID in the layout means updating
            // the matching R.id reference here, not the property name.
            val circleChallengeActiveId = R.id.circleChallengeActive
            // The result is discarded. This lookup only makes bind fail when the indicator is
            // missing.
            ViewBindings.findChildViewById<CircularProgressIndicator>(view, circleChallengeActiveId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(circleChallengeActiveId)}")

            val tvChallengeCompletionId = R.id.tvChallengeCompletionActive
            val tvChallengeCompletion = ViewBindings.findChildViewById<TextView>(view, tvChallengeCompletionId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvChallengeCompletionId)}")

            val tvChallengeInfoId = R.id.tvChallengeInfoActive
            val tvChallengeInfo = ViewBindings.findChildViewById<TextView>(view, tvChallengeInfoId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvChallengeInfoId)}")

            val tvChallengePlaceId = R.id.tvChallengePlaceActive
            val tvChallengePlace = ViewBindings.findChildViewById<TextView>(view, tvChallengePlaceId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvChallengePlaceId)}")

            val tvChallengePlaceNameId = R.id.tvChallengePlaceNameActive
            // The same presence-only check for the place-name text. tvChallengePlace, the text
            // view that is kept, uses a different ID.
            ViewBindings.findChildViewById<TextView>(view, tvChallengePlaceNameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvChallengePlaceNameId)}")

            val tvChallengeTitleId = R.id.tvChallengeTitleActive
            val tvChallengeTitle = ViewBindings.findChildViewById<TextView>(view, tvChallengeTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvChallengeTitleId)}")

            val rootView = view as ConstraintLayout

            return LayoutActiveChallengeBinding(
                root = rootView,
                tvChallengeCompletion = tvChallengeCompletion,
                tvChallengeInfo = tvChallengeInfo,
                tvChallengePlace = tvChallengePlace,
                tvChallengeTitle = tvChallengeTitle
            )
        }
    }
}
