/*
 * Holds the pickup stations of the voucher currently stored in CouponRepository as state for the
 * pickup-stations screen. An effect controller runs in viewModelScope. It merges the regular
 * mutation flows with a one-shot flow that reads the repository's voucher. The reducer then copies
 * the emitted station list into State.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.Controller
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.StateViewModel
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class CouponPickupStationsViewModel constructor(
    private val couponRepo: CouponRepository
) :
    StateViewModel<Any, CouponPickupStationsViewModel.State>() {

    override val store: Controller<Any, State> = viewModelScope.createEffectController<Any, Mutation, State, Any>(
        initialState = State(),
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetAddresses -> previousState.copy(
                    stations = mutation.addresses
                )
            }
        },
        mutationsTransformer = { flows ->
            // Emits the pickup stations of the current voucher once, alongside the regular mutations
            merge(
                flows,
                flow {
                    // The voucher is read once, when the merged flow is collected. If there is no
                    // voucher or it has no pickup stations, nothing is emitted and the state keeps
                    // its empty list.
                    couponRepo.voucher?.pickupStations?.let {
                        emit(
                            Mutation.SetAddresses(
                                it
                            )
                        )
                    }
                }
            )
        }
    )

    sealed class Mutation {
        data class SetAddresses(val addresses: List<VoucherPickupStation>) : Mutation()
    }

    data class State(
        val stations: List<VoucherPickupStation> = emptyList()
    )
}
