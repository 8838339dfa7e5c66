/*
 * Retry action that dispatches LoadRankingData to the fragment's view model again.
 */
package com.galvovik.wienzufuss.ranking

internal class RankingFragmentErrorRetry(private val fragment: RankingFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.dispatch(RankingViewModel.Action.LoadRankingData)
  }
}
