/*
 * Shows the screen for signed-out users, with a login button that opens the login-choice
 * destination. Once the view lifecycle reaches STARTED, it sets the main app bar to a toolbar with
 * back and a title. Back and home events from the app bar both navigate up. Both event flows are
 * collected in the launched coroutine, so they stop with the view lifecycle.
 */
package com.galvovik.wienzufuss.unauthenticated

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvovik.wienzufuss.databinding.FragmentUnauthenticatedBinding
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

class UnauthenticatedFragment :
    BaseFragment(R.layout.fragment_unauthenticated) {

    private val binding by viewBinding(FragmentUnauthenticatedBinding::bind)
    private val navController by lazy { findNavController() }
    private val navArgs by navArgs<UnauthenticatedFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The block suspends while the view is below STARTED and is cancelled when the view is
        // destroyed, which ends both flow collections.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            // With no main app bar found, the toolbar setup is skipped but the login button is
            // still wired.
            this@UnauthenticatedFragment.findMainAppBar()?.let { appBar ->
                appBar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                appBar.setTitle(getString(R.string.lbl_unauthenticated))
                appBar.events.onEach { event ->
                    when (event) {
                        is MainAppBar.MainAppBarEvent.BackPressed,
                        is MainAppBar.MainAppBarEvent.Home
                        -> navController.navigateUp()

                        else -> {}
                    }
                }.launchIn(this)
            }

            // Each click navigates again, so rapid taps can fire the action more than once.
            binding.layoutUnauthenticated.btnLogin.clicks().onEach {
                navController.navigate(R.id.action_unauthenticated_to_choose_login)
            }.launchIn(this)
        }
    }
}
