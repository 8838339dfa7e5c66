package com.galvovik.wienzufuss.main

import com.galvovik.wienzufuss.core.model.shared.Interval

/** What a deep link asks the main screen to show (see DeepLinkHandler). */
sealed class MainEvent {
    object Reset : MainEvent()
    data class Ranking(val interval: Interval, val isGlobal: Boolean) : MainEvent()
    data class Successes(val interval: Interval) : MainEvent()
    data class VoucherId(val id: Int) : MainEvent()
    object Dismiss : MainEvent()
    data class ChallengeId(val id: Int) : MainEvent()
    object Idle : MainEvent()
}
