/*
 * Holds the single text view of a challenge list header. It does no lookup, so the caller supplies
 * both the root and the text view.
 */
package com.galvovik.wienzufuss.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Row of R.layout.item_challenge_header; built by com.galvovik.wienzufuss.ranking.challenges.ChallengeAdapter. */
class ItemChallengeHeaderBinding(
    private val root: ConstraintLayout,
    val tvChallengeHeader: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
