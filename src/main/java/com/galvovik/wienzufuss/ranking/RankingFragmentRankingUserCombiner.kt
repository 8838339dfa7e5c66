/*
 * Pairs a ranking with a user unchanged, so both can reach the ranking renderer as one value.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.user.User

internal class RankingFragmentRankingUserCombiner : suspend (Ranking, User) -> Pair<Ranking, User> {
  override suspend fun invoke(
    ranking: Ranking,
    user: User,
  ): Pair<Ranking, User> = Pair(ranking, user)
}
