package com.galvovik.wienzufuss.core.model.challenges

/**
 * Holds one flag: true asks to take part, false not to.
 */
data class ChallengeParticipationIntent(
    val participate: Boolean
)
