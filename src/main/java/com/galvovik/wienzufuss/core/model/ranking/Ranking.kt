/*
 * Groups a step count and distance with separate territory and global Rank values.
 */
package com.galvovik.wienzufuss.core.model.ranking

data class Ranking(
        val steps: Int,
        val distance: Double,

        val territory: Rank,
        val global: Rank
)
