/*
 * Routes a click by kind. Kind 0 sends OnClickAddPickupStation to a redeem event callback. Kind 1
 * emits Home on a MainAppBar's events with tryEmit, which does not suspend. Any other kind
 * dispatches ParticipateInChallenge(true) to a ChallengesDetailFragment's view model. The target
 * must match the kind.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.view.View
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.ranking.challenges.detail.ChallengesDetailFragment
import com.galvovik.wienzufuss.ranking.challenges.detail.ChallengesDetailViewModel

class MainClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as (RedeemEvent) -> Unit)(RedeemEvent.OnClickAddPickupStation)
            1 -> (target as MainAppBar).events.tryEmit(MainAppBar.MainAppBarEvent.Home)
            else -> (target as ChallengesDetailFragment).viewModel.dispatch(ChallengesDetailViewModel.Action.ParticipateInChallenge(true))
        }
    }
}
