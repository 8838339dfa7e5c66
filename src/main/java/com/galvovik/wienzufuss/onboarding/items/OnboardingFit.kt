/*
 * Fills the shared onboarding item layout with the fit title, subtitle and background image. The
 * strings are resolved with getString before assignment, which shows the same text as passing the
 * resource id to setText.
 */
package com.galvovik.wienzufuss.onboarding.items

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentOnboardingItemBinding
import kotlinx.coroutines.launch

/**
 * A fragment representing items in the onboarding flow.
 */
class OnboardingFit : BaseFragment(R.layout.fragment_onboarding_item) {
    private val binding: FragmentOnboardingItemBinding by viewBinding(FragmentOnboardingItemBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This scope belongs to the fragment's view, not the fragment, so the job ends when the
        // view is destroyed and cannot outlive the views it writes.
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding) {
                tvTitle.text = getString(R.string.onboarding_fit_title)
                tvSubtitle.text = getString(R.string.onboarding_fit_subtitle)
                ivBackground.load(R.drawable.img_onboarding_fit)
            }
        }
    }
}
