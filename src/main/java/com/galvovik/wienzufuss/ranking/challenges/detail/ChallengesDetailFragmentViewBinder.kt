/*
 * Builds the binding for the challenge detail layout by hand. It looks up each required child view
 * by ID and throws as soon as one is missing, naming that ID. The views it keeps are then passed
 * positionally to FragmentChallengesDetailBinding. Lookups run in a fixed order and stop at the
 * first failure, so each attempt reports only one missing view. Ten IDs are checked only for
 * presence and are not kept, so the layout must still contain them. The fragment passes this
 * object to its viewBinding delegate.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.databinding.FragmentChallengesDetailBinding
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * Written as a stateless function object so it can stand wherever a (View) -> binding function is
 * expected. A single instance serves every inflated view.
 */
internal object ChallengesDetailFragmentViewBinder : (View) -> FragmentChallengesDetailBinding {
    /**
     * Expects the inflated root of the challenge detail layout. findChildViewById searches only
     * the root's descendants, never the root itself. For that reason the root is obtained by
     * casting it to SwipeRefreshLayout, which throws ClassCastException if the layout root is any
     * other type.
     */
    override fun invoke(view: View): FragmentChallengesDetailBinding {
        val btnRegisterId = R.id.btnRegister
        // Every lookup follows this pattern: a null result becomes a NullPointerException whose
        // message appends the resource name, for example "Missing required view with ID: "
        // followed by package:id/btnRegister. If a view of another class uses this ID, the typed
        // assignment fails with ClassCastException instead.
        val btnRegister =
            ViewBindings.findChildViewById<MaterialButton>(view, btnRegisterId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(btnRegisterId))
            )

        // Kept; this is the second constructor argument.
        val cardViewPersonalRankId = R.id.cardViewPersonalRank
        val cardViewPersonalRank =
            ViewBindings.findChildViewById<MaterialCardView>(view, cardViewPersonalRankId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(cardViewPersonalRankId))
            )

        // Kept; this is the third constructor argument.
        val cardViewTopThreeId = R.id.cardViewTopThree
        val cardViewTopThree =
            ViewBindings.findChildViewById<MaterialCardView>(view, cardViewTopThreeId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(cardViewTopThreeId))
            )

        // Checked for presence only. The found view is discarded, but if it is missing the binding
        // still throws.
        val challengeContainerId = R.id.challengeContainer
        ViewBindings.findChildViewById<ConstraintLayout>(view, challengeContainerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(challengeContainerId))
            )

        // Kept as the fourth argument. It is declared as a plain ImageView, so any ImageView
        // subclass is accepted.
        val ivChallengeImageId = R.id.ivChallengeImage
        val ivChallengeImage =
            ViewBindings.findChildViewById<ImageView>(view, ivChallengeImageId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(ivChallengeImageId))
            )

        // Kept; this is the fifth argument.
        val ivGoalId = R.id.ivGoal
        val ivGoal = ViewBindings.findChildViewById<ImageView>(view, ivGoalId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.getResources().getResourceName(ivGoalId))
        )

        // Kept as the sixth argument and must be a ShapeableImageView, not just any ImageView.
        val ivPersonalUserLogoId = R.id.ivPersonalUserLogo
        val ivPersonalUserLogo =
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivPersonalUserLogoId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(ivPersonalUserLogoId))
            )

        // Checked for presence only. The view is not stored.
        val ivTimeframeId = R.id.ivTimeframe
        ViewBindings.findChildViewById<ImageView>(view, ivTimeframeId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.getResources().getResourceName(ivTimeframeId))
        )

        // Kept; this is the seventh argument.
        val ivUserLogoFirstPlaceId = R.id.ivUserLogoFirstPlace
        val ivUserLogoFirstPlace =
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoFirstPlaceId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(ivUserLogoFirstPlaceId))
            )

        // Kept; this is the eighth argument.
        val ivUserLogoSecondPlaceId = R.id.ivUserLogoSecondPlace
        val ivUserLogoSecondPlace =
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoSecondPlaceId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(ivUserLogoSecondPlaceId))
            )

        // Kept as the ninth argument. The root cast that follows supplies the tenth.
        val ivUserLogoThirdPlaceId = R.id.ivUserLogoThirdPlace
        val ivUserLogoThirdPlace =
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoThirdPlaceId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(ivUserLogoThirdPlaceId))
            )

        // The root view itself is the swipe refresh layout
        val swipeRefreshChallenges = view as SwipeRefreshLayout

        // Kept; this is the eleventh argument. A plain TextView type is enough here.
        val tvChallengeDescriptionId = R.id.tvChallengeDescription
        val tvChallengeDescription =
            ViewBindings.findChildViewById<TextView>(view, tvChallengeDescriptionId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeDescriptionId))
                )

        // Checked for presence only. The view is not stored.
        val tvChallengeInformationId = R.id.tvChallengeInformation
        ViewBindings.findChildViewById<TextView>(view, tvChallengeInformationId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeInformationId))
            )

        // Kept; this is the twelfth argument.
        val tvChallengeTargetId = R.id.tvChallengeTarget
        val tvChallengeTarget =
            ViewBindings.findChildViewById<TextView>(view, tvChallengeTargetId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeTargetId))
                )

        // Kept; this is the thirteenth argument.
        val tvChallengeTargetDistanceId = R.id.tvChallengeTargetDistance
        val tvChallengeTargetDistance =
            ViewBindings.findChildViewById<TextView>(view, tvChallengeTargetDistanceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeTargetDistanceId))
                )

        // Checked for presence only. The view is not stored.
        val tvChallengeTimeframeId = R.id.tvChallengeTimeframe
        ViewBindings.findChildViewById<TextView>(view, tvChallengeTimeframeId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeTimeframeId))
            )

        // Kept; this is the fourteenth argument.
        val tvChallengeTimeframeValueId = R.id.tvChallengeTimeframeValue
        val tvChallengeTimeframeValue =
            ViewBindings.findChildViewById<TextView>(view, tvChallengeTimeframeValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeTimeframeValueId))
                )

        // Kept; this is the fifteenth argument.
        val tvChallengeTitleId = R.id.tvChallengeTitle
        val tvChallengeTitle =
            ViewBindings.findChildViewById<TextView>(view, tvChallengeTitleId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvChallengeTitleId))
                )

        // Checked for presence only, but it must still be found as a MaterialTextView lookup.
        val tvFirstPlaceId = R.id.tvFirstPlace
        ViewBindings.findChildViewById<MaterialTextView>(view, tvFirstPlaceId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvFirstPlaceId))
            )

        // Kept as the sixteenth argument. The fragment collects clicks on this view to trigger its
        // leaderboard handler.
        val tvGoToLeaderboardId = R.id.tvGoToLeaderboard
        val tvGoToLeaderboard =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvGoToLeaderboardId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvGoToLeaderboardId))
                )

        // Kept; this is the seventeenth argument.
        val tvJoinMessageId = R.id.tvJoinMessage
        val tvJoinMessage =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvJoinMessageId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvJoinMessageId))
                )

        // Kept; this is the eighteenth argument.
        val tvPersonalPlaceId = R.id.tvPersonalPlace
        val tvPersonalPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvPersonalPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvPersonalPlaceId))
                )

        // Checked for presence only. The view is not stored.
        val tvPersonalRankTitleId = R.id.tvPersonalRankTitle
        ViewBindings.findChildViewById<TextView>(view, tvPersonalRankTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvPersonalRankTitleId))
            )

        // Checked for presence only. The view is not stored.
        val tvPersonalStepsTitleId = R.id.tvPersonalStepsTitle
        ViewBindings.findChildViewById<MaterialTextView>(view, tvPersonalStepsTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvPersonalStepsTitleId))
            )

        // Kept; this is the nineteenth argument.
        val tvPersonalStepsValueId = R.id.tvPersonalStepsValue
        val tvPersonalStepsValue =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvPersonalStepsValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvPersonalStepsValueId))
                )

        // Kept; this is the twentieth argument.
        val tvPersonalUsernameId = R.id.tvPersonalUsername
        val tvPersonalUsername =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvPersonalUsernameId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvPersonalUsernameId))
                )

        // Checked for presence only. The view is not stored.
        val tvSecondPlaceId = R.id.tvSecondPlace
        ViewBindings.findChildViewById<MaterialTextView>(view, tvSecondPlaceId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvSecondPlaceId))
            )

        // Kept; this is the twenty-first argument.
        val tvStepsFirstPlaceId = R.id.tvStepsFirstPlace
        val tvStepsFirstPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvStepsFirstPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvStepsFirstPlaceId))
                )

        // Kept; this is the twenty-second argument.
        val tvStepsSecondPlaceId = R.id.tvStepsSecondPlace
        val tvStepsSecondPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvStepsSecondPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvStepsSecondPlaceId))
                )

        // Kept; this is the twenty-third argument.
        val tvStepsThirdPlaceId = R.id.tvStepsThirdPlace
        val tvStepsThirdPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvStepsThirdPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvStepsThirdPlaceId))
                )

        // Checked for presence only. The view is not stored.
        val tvThirdPlaceId = R.id.tvThirdPlace
        ViewBindings.findChildViewById<MaterialTextView>(view, tvThirdPlaceId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(tvThirdPlaceId))
            )

        // Checked for presence only. Its value counterpart below is the one kept.
        val tvTotalDistanceId = R.id.tvTotalDistance
        ViewBindings.findChildViewById<TextView>(view, tvTotalDistanceId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.getResources().getResourceName(tvTotalDistanceId))
        )

        // Kept; this is the twenty-fourth argument.
        val tvTotalDistanceValueId = R.id.tvTotalDistanceValue
        val tvTotalDistanceValue =
            ViewBindings.findChildViewById<TextView>(view, tvTotalDistanceValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvTotalDistanceValueId))
                )

        // Kept; this is the twenty-fifth argument.
        val tvUsernameFirstPlaceId = R.id.tvUsernameFirstPlace
        val tvUsernameFirstPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvUsernameFirstPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvUsernameFirstPlaceId))
                )

        // Kept; this is the twenty-sixth argument.
        val tvUsernameSecondPlaceId = R.id.tvUsernameSecondPlace
        val tvUsernameSecondPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvUsernameSecondPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvUsernameSecondPlaceId))
                )

        // Kept; this is the twenty-seventh and last argument.
        val tvUsernameThirdPlaceId = R.id.tvUsernameThirdPlace
        val tvUsernameThirdPlace =
            ViewBindings.findChildViewById<MaterialTextView>(view, tvUsernameThirdPlaceId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(tvUsernameThirdPlaceId))
                )



        // The twenty-seven views are passed positionally, so this order must match the binding
        // constructor's parameter order. Swapping two views of the same type would compile but
        // would wire the wrong views. The root, passed tenth, is the same view the fragment uses
        // for swipe-to-refresh events.
        return FragmentChallengesDetailBinding(
            btnRegister,
            cardViewPersonalRank,
            cardViewTopThree,
            ivChallengeImage,
            ivGoal,
            ivPersonalUserLogo,
            ivUserLogoFirstPlace,
            ivUserLogoSecondPlace,
            ivUserLogoThirdPlace,
            swipeRefreshChallenges,
            tvChallengeDescription,
            tvChallengeTarget,
            tvChallengeTargetDistance,
            tvChallengeTimeframeValue,
            tvChallengeTitle,
            tvGoToLeaderboard,
            tvJoinMessage,
            tvPersonalPlace,
            tvPersonalStepsValue,
            tvPersonalUsername,
            tvStepsFirstPlace,
            tvStepsSecondPlace,
            tvStepsThirdPlace,
            tvTotalDistanceValue,
            tvUsernameFirstPlace,
            tvUsernameSecondPlace,
            tvUsernameThirdPlace,
        )
    }
}
