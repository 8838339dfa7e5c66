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

    internal val navController: NavController by lazy(CouponDetailsFragmentNavControllerClosure2(this))
    internal val parentNavController by lazy { requireActivity().findNavController(R.id.navHost) }
    internal val viewModel: CouponDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CouponDetailsFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            CouponDetailsFragmentSpecialInlinedViewModelDefaultClosure(this)
        )
    )
    internal var markwon: Markwon? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        markwon = Markwon.builderNoCore(requireContext())
            .usePlugin(CorePlugin.create())
            .usePlugin(CouponLinkPlugin())
            .build()

        viewLifecycleOwner.lifecycleScope.launch {

            findMainAppBar()?.let { bar ->
                bar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK_AND_CANCEL)
                bar.events
                    .onEach(CouponDetailsFragmentOnViewCreatedClosure1x1x1(this@CouponDetailsFragment))
                    .launchIn(this)
            }

            CouponDetailsFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(
                binding.swipeRefresh.refreshes()
            )
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x3(viewModel))
                .launchIn(this)

            CouponDetailsFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x2(
                binding.detailsRegular.btnAdditionalAddresses.clicks()
            )
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x5(navController))
                .launchIn(this)

            CouponDetailsFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x3(
                binding.detailsRegular.buttonConfirm.clicks(),
                this@CouponDetailsFragment
            )
                .filterNotNull()
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x7(this@CouponDetailsFragment))
                .launchIn(this)

            binding.layoutUnauthenticated.btnLogin
                .clicks()
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x8(this@CouponDetailsFragment))
                .launchIn(this)

            binding.detailsDonationExpired.ivCopyIban.setOnClickListener(IbanCopyClickListener(this@CouponDetailsFragment))

            binding.detailsDonationExpired.ivCopyReciever
                .setOnClickListener(CopyCouponClickListener(this@CouponDetailsFragment))

            CouponDetailsFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x1(viewModel.stateFlow())
                .distinctUntilChanged()
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x12(binding.swipeRefresh))
                .launchIn(this)

            CouponDetailsFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x1(viewModel.stateFlow())
                .distinctUntilChanged()
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x14(this@CouponDetailsFragment))
                .launchIn(this)

            viewModel
                .effects()
                .onEach(CouponDetailsFragmentOnViewCreatedClosure1x15(this@CouponDetailsFragment))
                .launchIn(this)
        }
    }
}
