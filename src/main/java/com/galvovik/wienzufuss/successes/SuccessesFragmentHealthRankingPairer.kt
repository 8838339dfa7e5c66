/*
 * Packs health UI data and a ranking into one Pair, the input type that
 * SuccessesFragmentHealthRankingRenderer accepts.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.ranking.Ranking

internal class SuccessesFragmentHealthRankingPairer :
    suspend (SuccessesViewModel.HealthUiData, Ranking) -> Pair<SuccessesViewModel.HealthUiData, Ranking> {
    override suspend fun invoke(first: SuccessesViewModel.HealthUiData, second: Ranking) =
        Pair(first, second)
}
