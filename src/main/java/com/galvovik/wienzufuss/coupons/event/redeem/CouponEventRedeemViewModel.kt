/*
 * Runs the screen where a user picks how an event coupon is redeemed: by email, by address or at a
 * pickup station. Each user action becomes a flow in the mutator, whose mutations the reducer
 * folds into State. The reloader flow is merged into the mutation stream, so loading begins as
 * soon as collection starts and runs again on OnReload. Each confirm action writes a redeem type
 * and its detail into CouponRepository, then emits DoneEffect.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.EffectController
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import com.galvovik.wienzufuss.core.model.user.Address
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

@ExperimentalCoroutinesApi
class CouponEventRedeemViewModel(
    val userRepo: UserRepository,
    val couponRepo: CouponRepository,
) : EffectViewModel<CouponEventRedeemViewModel.UserAction, CouponEventRedeemViewModel.State, CouponEventRedeemViewModel.Effect>() {

    /**
     * The mutator, reducer and transformer close over this view model and its two repositories, so
     * the repository fields are shared state with whatever reads them.
     */
    override val store: EffectController<UserAction, State, Effect> =
        viewModelScope.createEffectController(
            initialState = State(),
            mutator = { action ->
                when (action) {
                    UserAction.OnReload -> flow(CouponEventRedeemViewModelReloader(this@CouponEventRedeemViewModel, this))
                    is UserAction.OnEmailEntered -> flow {
                        // The repository is written on every entry, not only on confirm, and the
                        // same value goes into State so OnEmailConfirmed can read it back.
                        couponRepo.email = action.email
                        emit(Mutation.SetEmail(action.email))
                    }
                    is UserAction.OnEmailConfirmed -> flow {
                        couponRepo.redeemType = CouponRedeemType.EMAIL
                        // Reads State rather than an action argument, so this is null unless a
                        // SetEmail mutation has already been reduced.
                        couponRepo.email = currentState.email
                        emitEffect(Effect.DoneEffect)
                    }
                    is UserAction.OnAddressConfirmed -> flow {
                        // The redeem type is set before its detail; both fields are plain
                        // assignments with no rollback if the flow is cancelled between them.
                        couponRepo.redeemType = CouponRedeemType.ADDRESS
                        // Only Mutation.SetAddress fills this, and no action here emits it, so it
                        // stays null unless another mutation set it.
                        couponRepo.address = currentState.address
                        emitEffect(Effect.DoneEffect)
                    }
                    is UserAction.OnPickupStationClicked -> flow {
                        couponRepo.redeemType = CouponRedeemType.PICKUPSTATION
                        // Only the station id is kept, not the station object.
                        couponRepo.selectedId = action.pickupStation.id
                        emitEffect(Effect.DoneEffect)
                    }
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
                    is Mutation.SetPickupStations -> previousState.copy(pickupStations = mutation.list)
                    is Mutation.SetEmail -> previousState.copy(email = mutation.email)
                    is Mutation.SetAddress -> previousState.copy(address = mutation.address)
                }
            },
            // also loads the data as soon as the mutations are collected
            mutationsTransformer = { flows ->
                merge(
                    flows,
                    flow(CouponEventRedeemViewModelReloader(this@CouponEventRedeemViewModel, this))
                )
            }
        )

    sealed class UserAction {
        object OnReload : UserAction()
        object OnAddressConfirmed : UserAction()
        object OnEmailConfirmed : UserAction()
        data class OnEmailEntered(val email: String) : UserAction()
        data class OnPickupStationClicked(val pickupStation: VoucherPickupStation) : UserAction()
    }

    /**
     * Null lists and fields mean nothing has been loaded or entered yet, which is distinct from an
     * empty list.
     */
    data class State(
        val pickupStations: List<VoucherPickupStation>? = null,
        val email: String? = null,
        val address: Address? = null,
        val isLoading: Boolean = false,
    )

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetPickupStations(val list: List<VoucherPickupStation>) : Mutation()
        data class SetEmail(val email: String?) : Mutation()
        data class SetAddress(val address: Address?) : Mutation()
    }

    sealed class Effect {
        data class Error(val throwable: Throwable) : Effect()
        object DoneEffect : Effect()
    }

}
