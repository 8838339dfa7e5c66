/*
 * Holds the views of one challenge card: a circular progress indicator plus texts for the title,
 * goal, place, timeframe and the user's distance. It does no lookup of its own, so whoever
 * constructs it must pass views from the same inflated card.
 */
package com.galvovik.wienzufuss.databinding

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator

/** Row of R.layout.item_challenge; built by com.galvovik.wienzufuss.ranking.challenges.ChallengeAdapter. */
class ItemChallengeBinding(
    private val root: MaterialCardView,
    val circleChallenge: CircularProgressIndicator,
    val tvChallengeGoal: TextView,
    val tvChallengeGoalDetail: TextView,
    val tvChallengePlace: TextView,
    val tvChallengeTimeframeDetail: TextView,
    val tvChallengeTitle: TextView,
    val tvChallengeUserDistance: TextView,
    val tvChallengeUserDistanceDetail: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root
}
