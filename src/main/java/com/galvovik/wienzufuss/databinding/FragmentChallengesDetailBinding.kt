/*
 * Holds typed references to the challenge detail screen's views. These include the challenge
 * image, title, description, target and timeframe texts, and the register button. They also
 * include the top-three and personal-rank cards with their logos, usernames and step counts, and a
 * leaderboard link. There is no bind or inflate here, so every reference arrives through the
 * constructor, and the swipe refresh layout doubles as the root.
 */
package com.galvovik.wienzufuss.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/** Bound by ranking/challenges/detail/ChallengesDetailFragmentViewBinder. */
class FragmentChallengesDetailBinding(
    val btnRegister: MaterialButton,
    val cardViewPersonalRank: MaterialCardView,
    val cardViewTopThree: MaterialCardView,
    val ivChallengeImage: ImageView,
    val ivGoal: ImageView,
    val ivPersonalUserLogo: ShapeableImageView,
    val ivUserLogoFirstPlace: ShapeableImageView,
    val ivUserLogoSecondPlace: ShapeableImageView,
    val ivUserLogoThirdPlace: ShapeableImageView,
    val swipeRefreshChallenges: SwipeRefreshLayout,
    val tvChallengeDescription: TextView,
    val tvChallengeTarget: TextView,
    val tvChallengeTargetDistance: TextView,
    val tvChallengeTimeframeValue: TextView,
    val tvChallengeTitle: TextView,
    val tvGoToLeaderboard: MaterialTextView,
    val tvJoinMessage: MaterialTextView,
    val tvPersonalPlace: MaterialTextView,
    val tvPersonalStepsValue: MaterialTextView,
    val tvPersonalUsername: MaterialTextView,
    val tvStepsFirstPlace: MaterialTextView,
    val tvStepsSecondPlace: MaterialTextView,
    val tvStepsThirdPlace: MaterialTextView,
    val tvTotalDistanceValue: TextView,
    val tvUsernameFirstPlace: MaterialTextView,
    val tvUsernameSecondPlace: MaterialTextView,
    val tvUsernameThirdPlace: MaterialTextView,
) : ViewBinding {
    /**
     * Returns the same instance exposed as swipeRefreshChallenges, so the view given there is
     * treated as the top of this layout.
     */
    override fun getRoot(): SwipeRefreshLayout = swipeRefreshChallenges
}
