/*
 * Builds the next redeem-screen state from one mutation. Each branch copies the previous state
 * with exactly one field replaced: pickup stations, email, address or the loading flag. All other
 * fields carry over unchanged. Because the when is used as an expression without an else branch,
 * Mutation must be a closed set, so adding a mutation type requires a new branch here. Applying
 * the same mutation twice yields an equal state.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import at.cyrotia.control.EffectReducerContext
import com.galvovik.wienzufuss.coupons.event.redeem.CouponEventRedeemViewModel.Effect
import com.galvovik.wienzufuss.coupons.event.redeem.CouponEventRedeemViewModel.Mutation
import com.galvovik.wienzufuss.coupons.event.redeem.CouponEventRedeemViewModel.State

// Reducer of the redeem screen: applies a mutation to the previous state.
internal object CouponEventRedeemViewModelReducer : (EffectReducerContext<Effect>, Mutation, State) -> State {

    override fun invoke(
        effectController: EffectReducerContext<Effect>,
        mutation: Mutation,
        previousState: State
    ): State = when (mutation) {
        is Mutation.SetPickupStations -> previousState.copy(
            pickupStations = mutation.list
        )
        is Mutation.SetEmail -> previousState.copy(
            email = mutation.email
        )
        is Mutation.SetAddress -> previousState.copy(
            address = mutation.address
        )
        is Mutation.SetLoading -> previousState.copy(
            isLoading = mutation.isLoading
        )
    }
}
