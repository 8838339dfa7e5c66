/*
 * Shows the coupon pickup stations as a list. Once the view lifecycle reaches STARTED, it sets the
 * main app bar to a back-button toolbar with a title, wires the injected adapter into the
 * RecyclerView, and feeds station lists from the view model's state flow into that adapter.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentCouponPickupStationsBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.galvovik.wienzufuss.main.findMainAppBar

class CouponPickupStationsFragment :
    BaseFragment(R.layout.fragment_coupon_pickup_stations) {

    private val navController by lazy(this::findNavController)

    /**
     * Before the view is destroyed, the RecyclerView drops its adapter, because the injected
     * adapter belongs to the fragment and outlives each view.
     */
    private val binding by viewBinding(
        binder = FragmentCouponPickupStationsBinding::bind,
        beforeOnDestroy = { it.addressRecyclerView.adapter = null },
    )

    private val adapter: CouponPickupStationsAdapter by inject()

    private val viewModel: CouponPickupStationsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This scope belongs to the view's lifecycle, so the work started here ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.lbl_pickup_stations))
            }

            binding.addressRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@CouponPickupStationsFragment.adapter
                itemAnimator = null
            }

            // distinctUntilChanged skips a list equal to the previous one, so state changes that
            // leave stations unchanged cause no resubmit.
            viewModel.stateFlow
                .map { it.stations }
                .distinctUntilChanged()
                .onEach { adapter.submitList(it) }
                .launchIn(this)
        }
    }
}
