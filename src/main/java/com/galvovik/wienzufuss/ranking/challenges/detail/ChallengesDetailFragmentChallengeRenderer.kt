/*
 * Fills the challenge detail layout from one Challenge in four passes over the fragment's binding.
 * The first pass sets the header: image, title, description, target distance, timeframe and total
 * distance. The second fills the current user's rank card, the third the top-three podium, and the
 * last the join button and its message. Distances go through divideByThousand and then
 * formatDecimal before display, and each section's visibility is set on every call, so a later
 * render can hide what an earlier one showed.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.coupons.event.redeem.MainClickListener
import com.galvovik.wienzufuss.coupons.event.redeem.ScreenClickListener
import com.galvovik.wienzufuss.utils.divideByThousand
import com.galvovik.wienzufuss.utils.formatDecimal
import com.google.android.material.imageview.ShapeableImageView
import com.galvovik.wienzufuss.utils.formatDate

internal class ChallengesDetailFragmentChallengeRenderer(
    private val fragment: ChallengesDetailFragment
) : suspend (Challenge?) -> Unit {
    override suspend fun invoke(challenge: Challenge?) {
        // Returning here leaves the views exactly as they were instead of clearing them.
        if (challenge == null) return
        fragment.binding.apply {
            val image = challenge.imageUrl
            // The launcher foreground drawable is shown while the image loads and also if loading
            // fails; the loaded image fades in over 250 ms.
            ivChallengeImage.load(image, fragment.imageLoader) {
                placeholder(R.drawable.ic_launcher_foreground)
                error(R.drawable.ic_launcher_foreground)
                crossfade(250)
            }
            tvChallengeTitle.text = challenge.title
            tvChallengeDescription.text = challenge.description
            val distance = challenge.distanceGoal
            tvChallengeTargetDistance.run {
                // With no distance goal the whole target row is hidden: the goal icon, the target
                // label and this value view itself.
                if (distance == null) {
                    val goal = ivGoal
                    goal.isVisible = false
                    val segment = tvChallengeTarget
                    segment.isVisible = false
                    isVisible = false
                } else {
                    text = fragment.getString(
                        R.string.distance_km,
                        distance
                            .divideByThousand()
                            .formatDecimal()
                    )
                }
            }
            tvChallengeTimeframeValue.text = fragment.getString(
                R.string.challenge_goal_date,
                challenge.from.formatDate(),
                challenge.to.formatDate()
            )
            // A missing total distance is shown as the formatted value of 0.0 rather than hiding
            // the row.
            tvTotalDistanceValue.text = fragment.getString(
                R.string.distance_km,
                (challenge.totalDistance ?: 0.0)
                    .divideByThousand()
                    .formatDecimal()
            )
        }
        fragment.binding.apply {
            val userRank = challenge.userRank
            // The personal card is shown only when the challenge carries a rank for the user, and
            // it is hidden explicitly otherwise.
            if (userRank != null) {
                val userImage = userRank.picture
                ivPersonalUserLogo.load(userImage, fragment.imageLoader) {
                    placeholder(R.drawable.ic_user)
                    error(R.drawable.ic_user)
                }
                val position = fragment.getString(
                    R.string.ranking_tv_position,
                    userRank.position
                )
                tvPersonalPlace.text = position
                tvPersonalUsername.text = userRank.username
                // Unlike the other distance fields, this value is shown without the distance_km
                // string around it.
                tvPersonalStepsValue.text = userRank.distance
                    .divideByThousand()
                    .formatDecimal()
                cardViewPersonalRank.isVisible = true
            } else {
                cardViewPersonalRank.isVisible = false
            }
        }
        fragment.binding.apply {
            val ranks = challenge.ranking
            // Only entries with positions 1 to 3 are used; if two entries share a position, the
            // later one overwrites the earlier one's views.
            val topThree = ranks.filter { it.position in 1..3 }
            // A non-empty list shows both the podium card and the leaderboard link; a podium slot
            // with no matching entry keeps whatever its views already held.
            if (topThree.isNotEmpty()) {
                topThree.forEach {
                    val position = it.position
                    val textView: TextView
                    val avatarImage: ShapeableImageView
                    val distanceText: TextView
                    // Each position selects its name, avatar and distance views; the else branch
                    // cannot be reached after the filter, but the when needs it to be exhaustive
                    // over Int.
                    when (position) {
                        1 -> {
                            textView = tvUsernameFirstPlace
                            avatarImage = ivUserLogoFirstPlace
                            distanceText = tvStepsFirstPlace
                        }

                        2 -> {
                            textView = tvUsernameSecondPlace
                            avatarImage = ivUserLogoSecondPlace
                            distanceText = tvStepsSecondPlace
                        }

                        3 -> {
                            textView = tvUsernameThirdPlace
                            avatarImage = ivUserLogoThirdPlace
                            distanceText = tvStepsThirdPlace
                        }

                        else -> return@forEach
                    }
                    textView.text = it.username
                    avatarImage.load(it.picture, fragment.imageLoader) {
                        placeholder(R.drawable.ic_user)
                        error(R.drawable.ic_user)
                    }
                    distanceText.text = fragment.getString(
                        R.string.distance_km,
                        it
                            .distance
                            .divideByThousand()
                            .formatDecimal()
                    )
                }
                cardViewTopThree.isVisible = true
                tvGoToLeaderboard.isVisible = true
            } else {
                cardViewTopThree.isVisible = false
                tvGoToLeaderboard.isVisible = false
            }
        }
        fragment.binding.apply {
            val locked = challenge.challengeIsLocked
            // Only an explicit true hides the button and the message; false and null both go on to
            // the join logic.
            if (locked == true) {
                btnRegister.isVisible = false
                tvJoinMessage.isVisible = false
            } else {
                val listener: View.OnClickListener
                // A null hasJoined is handled the same as not joined.
                if (challenge.hasJoined == true) {
                    btnRegister.text = fragment.getString(R.string.btn_open_and_see)
                    tvJoinMessage.text = fragment.getString(R.string.tv_info_already_joined)
                    listener = ScreenClickListener(fragment, 1)
                } else {
                    btnRegister.text = fragment.getString(R.string.btn_register)
                    tvJoinMessage.text = fragment.getString(R.string.tv_join_message)
                    listener = MainClickListener(fragment, 2)
                }
                // The listener is replaced on every render, so it matches the join state of the
                // latest challenge.
                btnRegister.setOnClickListener(listener)
            }
        }
    }
}
