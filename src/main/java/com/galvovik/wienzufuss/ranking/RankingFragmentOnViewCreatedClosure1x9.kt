package com.galvovik.wienzufuss.ranking

import androidx.appcompat.widget.a1_2
import com.galvovik.wienzufuss.R

internal class RankingFragmentOnViewCreatedClosure1x9(
    private val fragment: RankingFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        a1_2.h(R.id.action_nav_ranking_to_nav_ranking_daily_goal, fragment.navController.value)
    }
}
