/*
 * Resolves the daily goal view model through Koin, using the view model store and saved state that
 * the owner function supplies.
 */
package com.galvovik.wienzufuss.dailygoal

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RankingDailyGoalFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: RankingDailyGoalFragmentViewModelOwner,
) : () -> RankingDailyGoalViewModel {
    /**
     * A null qualifier selects the view model definition that has no qualifier.
     */
    private val qualifier: Qualifier? = null
    private val state: (() -> Bundle)? = null
    /**
     * Null means no constructor parameters are passed to the definition.
     */
    private val parameters: (() -> ParametersHolder)? = null

    override fun invoke(): RankingDailyGoalViewModel {
        // Repeated calls get back the instance already kept in that store rather than a new one.
        return fragment.getViewModel(
            qualifier,
            owner,
            parameters
        )
    }
}
