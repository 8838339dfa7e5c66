/*
 * Drives a ViewPager2 of onboarding fragments with one button. The adapter makes each page from
 * the pages list by position. A page-change callback relabels the button, and a click flow
 * collected in the view's lifecycle scope either advances the pager or, on the last page,
 * navigates away.
 */
package com.galvovik.wienzufuss.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentOnboardingBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.onboarding.items.OnboardingCoupon
import com.galvovik.wienzufuss.onboarding.items.OnboardingFit
import com.galvovik.wienzufuss.onboarding.items.OnboardingRanking
import com.galvovik.wienzufuss.onboarding.items.OnboardingWelcome
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

/** Hosts the onboarding pages; the button pages on and, after the last one, opens choose login. */
class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding) {

    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    /**
     * These are constructor references, so each call makes a new fragment. The list order is the
     * page order, and lastIndex is 3.
     */
    private val pages = listOf(::OnboardingWelcome, ::OnboardingFit, ::OnboardingRanking, ::OnboardingCoupon)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findMainAppBar may give null, in which case the toolbar state is left as it is.
        findMainAppBar()?.applyState(MainAppBarConfig.NO_TOOLBAR)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // FragmentStateAdapter expects a new fragment instance from every call, which the
            // constructor reference provides.
            override fun createFragment(position: Int): Fragment = pages[position]()
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With four pages, position 3 shows onboarding_start and positions 0 to 2 show
                // onboarding_next.
                binding.btnNext.setText(if (position == pages.lastIndex) R.string.onboarding_start else R.string.onboarding_next)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            binding.btnNext.clicks().onEach {
                // Example: on page 2 a click moves to page 3; on page 3 a click navigates instead,
                // so currentItem never passes the last index.
                if (binding.pager.currentItem < pages.lastIndex) {
                    binding.pager.currentItem += 1
                } else {
                    findNavController().navigate(R.id.action_intro_to_choose_login)
                }
            }.launchIn(this)
        }
    }
}
