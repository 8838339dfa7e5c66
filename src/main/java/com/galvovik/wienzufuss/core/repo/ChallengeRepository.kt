/*
 * Declares challenge lookups and participation as suspend calls that return Result, beside plain,
 * non-suspending calls that save and read a list of UserRank.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.model.challenges.Challenges
import com.galvovik.wienzufuss.core.model.challenges.UserRank

interface ChallengeRepository {
    /**
     * Null is allowed here and is distinct from an empty list.
     */
    fun getRanking(): List<UserRank>?

    suspend fun participate(challengeId: Int, intent: ChallengeParticipationIntent): Result<Unit>

    suspend fun getChallenge(challengeId: Int): Result<Challenge>

    suspend fun getChallenges(): Result<Challenges>

    fun saveRanking(ranking: List<UserRank>)
}
