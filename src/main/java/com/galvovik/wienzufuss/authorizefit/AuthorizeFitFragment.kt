/*
 * Sets up the screen where the user connects a fitness account. It shows the main app bar with a
 * back button and a title, and navigates up on Home or BackPressed events. Each connect click sets
 * loading on the view model before the click feeds the sign-in flows. Each value from those flows
 * opens the main screen. The view model's loading flag drives the app bar's loading indicator and
 * the button's enabled state.
 */
package com.galvovik.wienzufuss.authorizefit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentAuthorizeFitBinding
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class AuthorizeFitFragment : BaseFragment(R.layout.fragment_authorize_fit) {

    /**
     * Bound to the current view, so it is usable only while the view exists.
     */
    private val binding: FragmentAuthorizeFitBinding by viewBinding(FragmentAuthorizeFitBinding::bind)

    private val navController by lazy { findNavController() }

    private val viewModel: AuthorizeFitViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // All collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed, so none touches the binding afterwards.
        viewLifecycleOwner.lifecycleScope.launch {

            // If no main app bar is found, neither the toolbar setup nor the back handling
            // happens.
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.authorize_health_toolbar_title))
                events
                    .onEach {
                        when (it) {
                            is MainAppBar.MainAppBarEvent.Home,
                            is MainAppBar.MainAppBarEvent.BackPressed -> navController.navigateUp()
                            else -> {
                                // Do nothing.
                            }
                        }
                    }
                    .launchIn(this@launch)
            }

            // Each click is mapped to the connect result; a result leads on to the main screen.
            AuthorizeFitFragmentSignInSuccessFlow(
                AuthorizeFitFragmentSignInResultFlow(
                    binding.btnConnect.clicks()
                        .onEach {
                            trackingManager
                        }
                        .onEach {
                            // Loading is dispatched before the click reaches the sign-in flow, so
                            // the state collector below disables the button first.
                            dispatchLoading(true)
                        },
                    this@AuthorizeFitFragment
                ),
                this@AuthorizeFitFragment
            )
                .onEach {
                    navController.navigate(R.id.action_authorize_fit_to_main)
                }
                .launchIn(this@launch)

            viewModel.stateFlow
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach { isLoading ->
                    findMainAppBar()?.apply {
                        setLoading(isLoading)
                    }

                    binding.apply {
                        // A disabled button cannot start a second sign-in while one is loading.
                        btnConnect.isEnabled = !isLoading
                    }
                }
                .launchIn(this)

        }
    }

    internal fun dispatchLoading(value: Boolean) {
        viewModel.dispatch(AuthorizeFitViewModel.Action.IsLoading(value))
    }
}
