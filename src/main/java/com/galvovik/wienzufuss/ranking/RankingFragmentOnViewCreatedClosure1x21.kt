package com.galvovik.wienzufuss.ranking

internal class RankingFragmentOnViewCreatedClosure1x21(
    private val fragment: RankingFragment,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        fragment.reloadAnonymousData(value)
    }
}
