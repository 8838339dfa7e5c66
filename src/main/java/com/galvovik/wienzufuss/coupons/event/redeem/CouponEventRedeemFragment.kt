/*
 * Shows a list of pickup stations, an address and an email, all rebuilt from the view model's
 * state, and turns taps on that list into view model actions, navigation or a confirmation dialog.
 * The view model is asked to reload on every resume, and its state and effects are collected only
 * while the fragment's view exists. The fragment passes itself to the effect handler, which is how
 * that handler can reach the navigation controller.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentCouponEventBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.base.ui.showToast
import com.galvovik.wienzufuss.main.findMainAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class CouponEventRedeemFragment : BaseFragment(R.layout.fragment_coupon_event) {
    /**
     * The block given to viewBinding sets the list's adapter back to null, detaching the injected
     * adapter from the list view.
     */
    private val binding by viewBinding(FragmentCouponEventBinding::bind) {
        it.eventRedeemAddressView.adapter = null
    }

    /**
     * Lazy, so findNavController runs on first use, once the fragment is attached, rather than at
     * construction.
     */
    internal val navController by lazy { findNavController() }
    private val adapter: CouponEventRedeemAdapter by inject()
    private val viewModel: CouponEventRedeemViewModel by viewModel()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the screen opened below, so the list
        // shows fresh state.
        viewModel.dispatch(CouponEventRedeemViewModel.UserAction.OnReload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            eventRedeemAddressView.layoutManager = LinearLayoutManager(requireContext())
            eventRedeemAddressView.adapter = adapter
            // No item animator, so the resubmitted lists below show without change animations.
            eventRedeemAddressView.itemAnimator = null
        }

        // All collectors launched in this scope stop when the view's lifecycle ends, so they never
        // touch a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.run {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.lbl_pickup_stations))
            }

            // combine emits only once all three flows have emitted, and the stations flow drops
            // nulls, so nothing is submitted until stations are known. distinctUntilChanged means
            // only a changed field rebuilds its part. With two stations the list is station,
            // station, address, email: four items.
            combine(
                viewModel.stateFlow.map { it.email }.distinctUntilChanged().map { email -> listOf(EmailEntry(email)) },
                viewModel.stateFlow.map { it.address }.distinctUntilChanged().map { address -> listOf(AddressEntry(address)) },
                viewModel.stateFlow.map { it.pickupStations }.filterNotNull().distinctUntilChanged().map { it.map(::PickupStationEntry) }
            ) { emailItems, addressItems, pickupStationItems ->
                pickupStationItems + addressItems + emailItems
            }.onEach { data ->
                adapter.submitList(data)
            }.launchIn(this)

            // Each adapter event maps to one reaction: navigation, a direct dispatch, a toast, a
            // keyboard toggle or a confirmation dialog.
            adapter.eventFlow.onEach { event ->
                when (event) {
                    is RedeemEvent.OnClickAddPickupStation -> {
                        navController.navigate(R.id.action_event_address_nav_to_edit)
                    }
                    is RedeemEvent.OnClickEmailEditSave -> {
                        viewModel.dispatch(
                            CouponEventRedeemViewModel.UserAction.OnEmailEntered(
                                event.email
                            )
                        )
                    }
                    is RedeemEvent.OnCancelClicked -> {
                        showToast(getString(R.string.authenticate_invalid_email))
                    }
                    is RedeemEvent.OnRetryClicked -> {
                        val imm =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                    is RedeemEvent.OnClickMail -> {
                        // Wrapped in showDialog, the action is dispatched only when the user
                        // presses the positive button.
                        showDialog {
                            viewModel.dispatch(CouponEventRedeemViewModel.UserAction.OnAddressConfirmed)
                        }
                    }
                    is RedeemEvent.OnBackClicked -> {
                        showDialog {
                            viewModel.dispatch(CouponEventRedeemViewModel.UserAction.OnEmailConfirmed)
                        }
                    }
                    is RedeemEvent.OnPickupStationClicked -> {
                        showDialog {
                            viewModel.dispatch(
                                CouponEventRedeemViewModel.UserAction.OnPickupStationClicked(
                                    event.pickupStation
                                )
                            )
                        }
                    }
                }
            }.launchIn(this)

            // The handler receives each one-off effect in order, separately from the state
            // rendering.
            viewModel.effects
                .onEach(CouponEventRedeemFragmentEffectHandler(this@CouponEventRedeemFragment))
                .launchIn(this)

            // Only changes in the loading flag reach the app bar's loading indicator.
            viewModel.stateFlow.map { it.isLoading }.distinctUntilChanged().onEach { isProcessing ->
                findMainAppBar()?.setLoading(isProcessing)
            }.launchIn(this)
        }
    }

    /**
     * Builds a confirmation dialog whose positive button runs the given action through
     * ActionDialogClickListener.
     */
    private fun showDialog(action: () -> Unit) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(resources.getString(R.string.mayor_details_confirm_pickup_station_text))
        builder.setPositiveButton(resources.getString(R.string.mayor_details_confirm_pickup_station_ok_button_text), ActionDialogClickListener(action))
        builder.setNegativeButton(resources.getString(R.string.mayor_details_confirm_pickup_station_retry_button_text), CouponEventRedeemConfirmClickListener())
        builder.show()
    }
}
