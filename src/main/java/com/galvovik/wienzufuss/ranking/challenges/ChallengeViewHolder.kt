/*
 * Fills a challenge card from a ChallengeItem: the title, the user's place, the user's distance
 * and goal, and the date range. It then installs a ChallengeClickListener that reports the
 * challenge's id. Optional values hide both their label and value views instead of showing empty
 * text.
 */
package com.galvovik.wienzufuss.ranking.challenges

import android.annotation.SuppressLint
import android.view.View
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.divideByThousand
import com.galvovik.wienzufuss.utils.formatDecimal
import com.galvovik.wienzufuss.databinding.ItemChallengeBinding
import com.galvovik.wienzufuss.utils.formatDate

class ChallengeViewHolder(
    private val binding: ItemChallengeBinding
) : ChallengeListViewHolder<ChallengeListItem>(binding.root) {

    /**
     * The place text is built by string concatenation rather than from a resource, which this lint
     * suppression allows.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(item: ChallengeListItem, onClick: ((Int) -> Unit)?) {
        when (item) {
            is ChallengeListItem.ChallengeItem -> {
                val challenge = item.challenge
                val userRank = item.challenge.userRank
                val distanceGoal = item.challenge.distanceGoal

                binding.tvChallengeTitle.text = item.challenge.title
                // Position 3 shows as "3."; with no rank, the place shows "-", and both the
                // progress track and the place text switch to the textLight colour.
                binding.tvChallengePlace.text = when (userRank) {
                    null -> {
                        binding.circleChallenge.setTrackColor(binding.circleChallenge.context.getColor(R.color.textLight))
                        binding.tvChallengePlace.setTextColor(binding.tvChallengePlace.context.getColor(R.color.textLight))
                        "-"
                    }
                    else -> {
                        "${userRank.position}."
                    }
                }

                // Both distance views are shown only when totalDistance is non-null. Each branch
                // sets visibility explicitly because a recycled holder may still carry the other
                // state.
                binding.tvChallengeUserDistanceDetail.text = challenge.totalDistance?.let {
                    binding.tvChallengeUserDistance.visibility = View.VISIBLE
                    binding.tvChallengeUserDistanceDetail.visibility = View.VISIBLE
                    binding.tvChallengeUserDistanceDetail.context.getString(
                        R.string.challenge_value_km,
                        it.divideByThousand().formatDecimal()
                    )
                } ?: run {
                    binding.tvChallengeUserDistance.visibility = View.GONE
                    binding.tvChallengeUserDistanceDetail.visibility = View.GONE
                    ""
                }

                // Same pattern for distanceGoal, controlling the goal label and its value.
                binding.tvChallengeGoalDetail.text = distanceGoal?.let {
                    binding.tvChallengeGoal.visibility = View.VISIBLE
                    binding.tvChallengeGoalDetail.visibility = View.VISIBLE
                    binding.tvChallengeGoalDetail.context.getString(
                        R.string.challenge_value_km,
                        it.divideByThousand().formatDecimal()
                    )
                } ?: run {
                    binding.tvChallengeGoal.visibility = View.GONE
                    binding.tvChallengeGoalDetail.visibility = View.GONE
                    ""
                }

                // challenge_goal_date receives the formatted start and end dates as two arguments,
                // start first.
                binding.tvChallengeTimeframeDetail.text = binding.tvChallengeTimeframeDetail.context.getString(
                    R.string.challenge_goal_date,
                    challenge.from.formatDate(),
                    challenge.to.formatDate()
                )

                // A new listener is set on every bind so that a recycled card reports the
                // challenge it currently shows. Action 0 is the only action ChallengeClickListener
                // acts on.
                binding.root.setOnClickListener(
                    ChallengeClickListener(
                        0,
                        onClick,
                        item.challenge
                    )
                )
            }
            else -> {
                // Reached only if the adapter binds a header item to this holder, which means the
                // view type numbers are out of step.
                throw Exception("Wrong item passed to ChallengeHolder")
            }
        }
    }
}
