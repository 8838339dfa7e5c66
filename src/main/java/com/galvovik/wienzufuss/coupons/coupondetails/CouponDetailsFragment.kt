/*
 * Builds the coupon details screen: it creates a Markdown renderer, then, inside one coroutine
 * tied to the view lifecycle, connects swipe-to-refresh, button clicks and app bar events to
 * handlers, and subscribes to the view model's state and effects to render them. Every flow is
 * started with launchIn on that same scope, so all of them stop together when the view is
 * destroyed. The binding, nav controllers and view model are resolved on first use.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.lifecycle.lifecycleScope
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentCouponDetailsBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import io.noties.markwon.Markwon
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.coupons.CouponLinkPlugin
import io.noties.markwon.core.CorePlugin

class CouponDetailsFragment : BaseFragment(R.layout.fragment_coupon_details) {

    internal val binding by viewBinding(FragmentCouponDetailsBinding::bind)

    internal val navController: NavController by lazy(CouponDetailsFragmentNavControllerLookup(this))
    /**
     * Looked up from the activity's navHost; requireActivity throws if the fragment is not
     * attached when this is first read.
     */
    internal val parentNavController by lazy { requireActivity().findNavController(R.id.navHost) }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread,
     * here the main thread during onViewCreated.
     */
    internal val viewModel: CouponDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CouponDetailsFragmentViewModelLookup(
            this,
            CouponDetailsFragmentViewModelOwner(this)
        )
    )
    /**
     * Stays null until onViewCreated runs and is rebuilt each time a new view is created.
     */
    internal var markwon: Markwon? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // builderNoCore leaves out the core plugin, so CorePlugin is added explicitly before the
        // coupon link plugin.
        markwon = Markwon.builderNoCore(requireContext())
            .usePlugin(CorePlugin.create())
            .usePlugin(CouponLinkPlugin())
            .build()

        // This scope is cancelled when the view is destroyed, so no collector touches a stale
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {

            // If no main app bar is found, neither the toolbar state nor the app bar event
            // subscription is applied.
            findMainAppBar()?.let { bar ->
                bar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK_AND_CANCEL)
                bar.events
                    .onEach(CouponDetailsFragmentShareHandler(this@CouponDetailsFragment))
                    .launchIn(this)
            }

            CouponDetailsFragmentReloadFlow(
                binding.swipeRefresh.refreshes()
            )
                .onEach(CouponDetailsFragmentActionDispatcher(viewModel))
                .launchIn(this)

            CouponDetailsFragmentPickupStationsDirectionsFlow(
                binding.detailsRegular.btnAdditionalAddresses.clicks()
            )
                .onEach(CouponDetailsFragmentNavigator(navController))
                .launchIn(this)

            CouponDetailsFragmentVoucherDetailsFlow(
                binding.detailsRegular.buttonConfirm.clicks(),
                this@CouponDetailsFragment
            )
                .filterNotNull()
                .onEach(CouponDetailsFragmentConfirmClickHandler(this@CouponDetailsFragment))
                .launchIn(this)

            binding.layoutUnauthenticated.btnLogin
                .clicks()
                .onEach(CouponDetailsFragmentLoginClickHandler(this@CouponDetailsFragment))
                .launchIn(this)

            // These are plain listeners rather than flows, so cancelling the coroutine scope does
            // not remove them.
            binding.detailsDonationExpired.ivCopyIban.setOnClickListener(IbanCopyClickListener(this@CouponDetailsFragment))

            binding.detailsDonationExpired.ivCopyReciever
                .setOnClickListener(ReceiverCopyClickListener(this@CouponDetailsFragment))

            CouponDetailsFragmentLoadingFlow(viewModel.stateFlow())
                .distinctUntilChanged()
                .onEach(CouponDetailsFragmentLoadingRenderer(binding.swipeRefresh))
                .launchIn(this)

            CouponDetailsFragmentCouponAndUserFlow(viewModel.stateFlow())
                .distinctUntilChanged()
                .onEach(CouponDetailsFragmentCouponRenderer(this@CouponDetailsFragment))
                .launchIn(this)

            // One-off effects are collected on the same scope, so they stop with the view.
            viewModel
                .effects()
                .onEach(CouponDetailsFragmentEffectHandler(this@CouponDetailsFragment))
                .launchIn(this)
        }
    }
}
