/*
 * Shows the coupon list screen by binding a RecyclerView to an injected adapter, feeding it
 * coupons from the view model's state flow and mirroring the loading flag onto the
 * swipe-to-refresh spinner. Resuming the fragment, pulling to refresh and retrying after an error
 * all dispatch Reload to the view model. Coupon taps are tracked and sent as SelectCoupon, and a
 * Redeemed effect opens the coupon details. Every collector runs in the view lifecycle scope, so
 * it stops when the view is destroyed.
 */
package com.galvovik.wienzufuss.coupons

import android.os.Bundle
import android.view.View
import com.galvovik.wienzufuss.main.findMainAppBar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvovik.wienzufuss.databinding.FragmentCouponsBinding
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

class CouponsFragment : BaseFragment(R.layout.fragment_coupons) {

  private val viewModel: CouponsViewModel by viewModel()
  private val adapter: CouponListAdapter by inject()
  /**
   * The lambda detaches the adapter, which belongs to the fragment rather than the view, from the
   * RecyclerView.
   */
  private val binding: FragmentCouponsBinding by viewBinding(FragmentCouponsBinding::bind) {
    it.couponRecyclerView.adapter = null
  }
  private val navController: NavController by lazy { findNavController() }

  override fun onResume() {
    super.onResume()
    // Reloading on each resume refreshes the list on first display and whenever the user returns
    // to this screen.
    viewModel.dispatch(CouponsViewModel.Action.Reload)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycleScope.launch {
      findMainAppBar()?.apply {
        applyState(MainAppBarConfig.TOOLBAR)
        setTitle(getString(R.string.bnv_coupons))
      }

      binding.couponRecyclerView.apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = this@CouponsFragment.adapter
      }

      binding.swipeRefresh.refreshes()
        .map { CouponsViewModel.Action.Reload }
        .onEach(viewModel::dispatch)
        .launchIn(this)


      // distinctUntilChanged skips resubmitting the list when only other state fields, such as
      // isLoading, change.
      val couponSource = viewModel.stateFlow()
        .map { it.coupons }
        .distinctUntilChanged()

      couponSource
        .onEach { coupons ->
          adapter.submitList(coupons)
        }
        .launchIn(this)

      viewModel.stateFlow()
        .map { it.isLoading }
        .distinctUntilChanged()
        .onEach { isLoading ->
          binding.swipeRefresh.isRefreshing = isLoading
        }
        .launchIn(this)

      adapter.events
        .onEach { event ->
          when (event) {
            is CouponEvent.OnClickEvent -> {
              trackingManager.track(
                "view" to "CouponsView",
                "button" to "voucher",
                "voucher_id" to event.coupon.id.toString(),
              )
              viewModel.dispatch(CouponsViewModel.Action.SelectCoupon(event.coupon))
            }
          }
        }
        .launchIn(this)

      // Effects are one-off events kept apart from state; an Error shows a message whose retry
      // action dispatches Reload.
      viewModel.effects().onEach { effect ->
        when (effect) {
          is CouponsViewModel.Effect.Redeemed -> {
            navController.navigate(R.id.action_coupons_to_coupondetails)
          }
          is CouponsViewModel.Effect.Error -> showError(effect.throwable) {
            viewModel.dispatch(CouponsViewModel.Action.Reload)
          }
        }
      }.launchIn(this)

    }
  }
}
