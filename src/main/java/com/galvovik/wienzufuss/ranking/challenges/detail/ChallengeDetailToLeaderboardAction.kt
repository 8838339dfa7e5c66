/*
 * Describes navigation from the challenge detail screen to the challenge leaderboard, passing the
 * optional challenge title as a Bundle argument.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R

data class ChallengeDetailToLeaderboardAction(val challengeTitle: String?) : NavDirections {

    override fun getActionId(): Int =
        R.id.action_nav_challenges_detail_to_nav_challenge_leaderboard

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The title is stored under this exact key, and a null title is stored as a null
            // value.
            result.putString("challengeTitleArg", challengeTitle)
            return result
    }

    override fun toString(): String =
        "ActionNavChallengesDetailToNavChallengeLeaderboard(challengeTitleArg=" + challengeTitle + ")"
}
