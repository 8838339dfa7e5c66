/*
 * Greets the user by the name passed in the fragment arguments, then opens the main screen after
 * two seconds. All steps run in one coroutine bound to the view lifecycle, so hiding the app bar,
 * setting the text and navigating happen in that order.
 */
package com.galvovik.wienzufuss.welcome

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentWelcomeBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeFragment : BaseFragment(R.layout.fragment_welcome) {

    private val binding by viewBinding(FragmentWelcomeBinding::bind)
    /**
     * Resolved lazily on first use, which here is after the delay.
     */
    private val navController by lazy {
        findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            this@WelcomeFragment.findMainAppBar()?.applyState(MainAppBarConfig.NO_TOOLBAR)
            // Without arguments or a "userName" entry the coroutine ends here, so no greeting is
            // shown and no navigation happens.
            val args = arguments ?: return@launch

            val userName = args.getString("userName") ?: return@launch
            binding.tvText.text = String.format(getString(R.string.welcome_hello_user), userName)
            // open the main screen after a short delay, unless the screen is left before
            delay(2000)
            navController.navigate(R.id.action_welcome_to_main)
        }
    }
}
