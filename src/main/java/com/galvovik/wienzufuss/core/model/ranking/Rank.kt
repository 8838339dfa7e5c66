/*
 * Holds an integer rank plus integer step and fractional distance gaps to the lead.
 */
package com.galvovik.wienzufuss.core.model.ranking

data class Rank(
        val rank: Int,
        val stepsToLead: Int,
        val distanceToLead: Double
)
