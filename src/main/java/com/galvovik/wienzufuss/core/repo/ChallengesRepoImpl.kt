/*
 * Passes challenge lookups and participation straight to the API wrapper and returns its Result
 * unchanged. It also keeps the most recent ranking list in memory for as long as this instance
 * lives.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.model.challenges.Challenges
import com.galvovik.wienzufuss.core.model.challenges.UserRank
import com.galvovik.wienzufuss.core.remote.WienZuFussApiWrapper

internal class ChallengesRepoImpl(private val wienZuFussApi: WienZuFussApiWrapper) : ChallengeRepository {

    /**
     * Never fetched or persisted here. Each saveRanking call replaces the whole list rather than
     * merging, and getRanking returns null until the first save.
     */
    private var userRanks: List<UserRank>? = null

    override fun saveRanking(ranking: List<UserRank>) {
        userRanks = ranking
    }

    override suspend fun getChallenge(challengeId: Int): Result<Challenge> {
        return wienZuFussApi.getChallenge(challengeId)
    }

    override fun getRanking(): List<UserRank>? {
        return userRanks
    }

    override suspend fun getChallenges(): Result<Challenges> {
        return wienZuFussApi.getAllChallenges()
    }

    override suspend fun participate(
        challengeId: Int,
        intent: ChallengeParticipationIntent
    ): Result<Unit> {
        return wienZuFussApi.putChallengeParticipation(challengeId, intent)
    }
}
