/*
 * Routes a click by kind. Kind 0 sends OnBackClicked to a redeem event callback, and any other
 * kind opens a ChallengesDetailFragment's participate dialog. The target must match the kind.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.view.View
import com.galvovik.wienzufuss.ranking.challenges.detail.ChallengesDetailFragment

class ScreenClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as (RedeemEvent) -> Unit)(RedeemEvent.OnBackClicked)
            else -> (target as ChallengesDetailFragment).showParticipateDialog()
        }
    }
}
