package com.galvovik.wienzufuss.ranking

import android.view.View
import com.galvovik.wienzufuss.core.model.challenges.Challenge

internal class RankingFragmentOnViewCreatedClosure1x5(
    private val fragment: RankingFragment,
) : suspend (List<Challenge>?) -> Unit {
    override suspend operator fun invoke(challenges: List<Challenge>?) {
        val items = challenges ?: emptyList()
        if (items.isNotEmpty()) {
            items.forEachIndexed { index, challenge ->
                when (index) {
                    0 -> {
                        fragment.bindChallenge(
                            textPlacement = binding.challengeFirst.tvChallengePlaceActive,
                            textTitle = binding.challengeFirst.tvChallengeTitleActive,
                            textCompletion = binding.challengeFirst.tvChallengeCompletionActive,
                            textInfo = binding.challengeFirst.tvChallengeInfoActive,
                            challenge = challenge,
                        )
                        binding.challengeFirst.root.visibility = View.VISIBLE
                        binding.challengeSecond.root.visibility = View.INVISIBLE
                        binding.challengeThird.root.visibility = View.INVISIBLE
                        binding.tvChallengeNoneJoined.visibility = View.INVISIBLE
                    }

                    1 -> {
                        fragment.bindChallenge(
                            textPlacement = binding.challengeSecond.tvChallengePlaceActive,
                            textTitle = binding.challengeSecond.tvChallengeTitleActive,
                            textCompletion = binding.challengeSecond.tvChallengeCompletionActive,
                            textInfo = binding.challengeSecond.tvChallengeInfoActive,
                            challenge = challenge,
                        )
                        binding.challengeFirst.root.visibility = View.VISIBLE
                        binding.challengeSecond.root.visibility = View.VISIBLE
                        binding.challengeThird.root.visibility = View.INVISIBLE
                        binding.tvChallengeNoneJoined.visibility = View.INVISIBLE
                    }

                    2 -> {
                        fragment.bindChallenge(
                            textPlacement = binding.challengeThird.tvChallengePlaceActive,
                            textTitle = binding.challengeThird.tvChallengeTitleActive,
                            textCompletion = binding.challengeThird.tvChallengeCompletionActive,
                            textInfo = binding.challengeThird.tvChallengeInfoActive,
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
            binding.challengeFirst.root.visibility = View.GONE
            binding.challengeSecond.root.visibility = View.GONE
            binding.challengeThird.root.visibility = View.GONE
            binding.tvChallengeNoneJoined.visibility = View.VISIBLE
        }
    }

    private val binding get() = fragment.binding
}
