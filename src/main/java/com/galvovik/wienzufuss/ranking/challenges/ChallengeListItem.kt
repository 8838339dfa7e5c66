/*
 * Row kinds of the challenge list: a header holding a string resource id, or a card wrapping one
 * Challenge.
 */
package com.galvovik.wienzufuss.ranking.challenges

import androidx.annotation.StringRes
import com.galvovik.wienzufuss.core.model.challenges.Challenge

sealed class ChallengeListItem {
    data class ChallengeHeader(@StringRes val title: Int) : ChallengeListItem()
    data class ChallengeItem(val challenge: Challenge) : ChallengeListItem()
}
