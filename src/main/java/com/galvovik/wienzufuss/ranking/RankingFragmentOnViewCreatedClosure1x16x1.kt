package com.galvovik.wienzufuss.ranking

internal class RankingFragmentOnViewCreatedClosure1x16x1(private val fragment: RankingFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.dispatch(RankingViewModel.Action.LoadRankingData)
  }
}
