/*
 * Fills the shared onboarding item layout with the welcome title and subtitle. Unlike the other
 * onboarding items, it puts its image into ivForeground.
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
class OnboardingWelcome : BaseFragment(R.layout.fragment_onboarding_item) {
    private val binding: FragmentOnboardingItemBinding by viewBinding(FragmentOnboardingItemBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding) {
                tvTitle.setText(R.string.onboarding_welcome_title)
                tvSubtitle.setText(R.string.onboarding_welcome_subtitle)
                // Because the image goes to the foreground view, ivBackground keeps whatever the
                // layout itself defines. The generated binding only compiles if
                // fragment_onboarding_item declares both views.
                ivForeground.load(R.drawable.img_onboarding_welcome)
            }
        }
    }
}
