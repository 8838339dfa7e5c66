/*
 * Shows up to three active challenges in the ranking screen's three challenge cards, or a "none
 * joined" label when there are none. It implements a suspending function type, so the fragment can
 * pass it a nullable list, and it leaves filling each card's text views to the fragment's
 * bindChallenge.
 */
package com.galvovik.wienzufuss.ranking

import android.view.View
import com.galvovik.wienzufuss.core.model.challenges.Challenge

internal class RankingFragmentActiveChallengesRenderer(
    private val fragment: RankingFragment,
) : suspend (List<Challenge>?) -> Unit {
    override suspend operator fun invoke(challenges: List<Challenge>?) {
        // A null list is treated like an empty one, so both end in the "none joined" branch.
        val items = challenges ?: emptyList()
        if (items.isNotEmpty()) {
            // Items are visited in order and each branch resets every card's visibility, so the
            // last index reached decides the final state; with two challenges, index 1 leaves the
            // first two cards visible and the third INVISIBLE. Items past index 2 match no branch
            // and are skipped.
            items.forEachIndexed { index, challenge ->
                when (index) {
                    0 -> {
                        fragment.bindChallenge(
                            tvPosition = binding.challengeFirst.tvChallengePlace,
                            tvChallengeTitle = binding.challengeFirst.tvChallengeTitle,
                            tvDistanceRemaining = binding.challengeFirst.tvChallengeCompletion,
                            tvDaysRemaining = binding.challengeFirst.tvChallengeInfo,
                            challenge = challenge,
                        )
                        binding.challengeFirst.root.visibility = View.VISIBLE
                        // INVISIBLE, unlike GONE, keeps an unused card's space in the layout.
                        binding.challengeSecond.root.visibility = View.INVISIBLE
                        binding.challengeThird.root.visibility = View.INVISIBLE
                        binding.tvChallengeNoneJoined.visibility = View.INVISIBLE
                    }

                    1 -> {
                        fragment.bindChallenge(
                            tvPosition = binding.challengeSecond.tvChallengePlace,
                            tvChallengeTitle = binding.challengeSecond.tvChallengeTitle,
                            tvDistanceRemaining = binding.challengeSecond.tvChallengeCompletion,
                            tvDaysRemaining = binding.challengeSecond.tvChallengeInfo,
                            challenge = challenge,
                        )
                        binding.challengeFirst.root.visibility = View.VISIBLE
                        binding.challengeSecond.root.visibility = View.VISIBLE
                        binding.challengeThird.root.visibility = View.INVISIBLE
                        binding.tvChallengeNoneJoined.visibility = View.INVISIBLE
                    }

                    2 -> {
                        fragment.bindChallenge(
                            tvPosition = binding.challengeThird.tvChallengePlace,
                            tvChallengeTitle = binding.challengeThird.tvChallengeTitle,
                            tvDistanceRemaining = binding.challengeThird.tvChallengeCompletion,
                            tvDaysRemaining = binding.challengeThird.tvChallengeInfo,
                            challenge = challenge,
                        )
                        binding.challengeFirst.root.visibility = View.VISIBLE
                        binding.challengeSecond.root.visibility = View.VISIBLE
                        binding.challengeThird.root.visibility = View.VISIBLE
                        binding.tvChallengeNoneJoined.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            // GONE removes all three cards from the layout, unlike the INVISIBLE used for unused
            // cards above.
            binding.challengeFirst.root.visibility = View.GONE
            binding.challengeSecond.root.visibility = View.GONE
            binding.challengeThird.root.visibility = View.GONE
            binding.tvChallengeNoneJoined.visibility = View.VISIBLE
        }
    }

    /**
     * As a getter, it reads the fragment's current binding on every access instead of one captured
     * at construction.
     */
    private val binding get() = fragment.binding
}
