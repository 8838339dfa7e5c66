/*
 * Splash fragment that hides the main toolbar and then turns each effect from SplashViewModel into
 * a navigation action or an error with a retry. The collection runs in the view lifecycle's
 * coroutine scope, so effects only act while the view exists. Each effect leads to one
 * destination. Completed and LoadFailed both open the main screen. RegistrationRequired and
 * ProfileIncomplete open the same register screen in New or Update mode.
 */
package com.galvovik.wienzufuss.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.splash.SplashViewModel.Action
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.Completed
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.Error
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.LoadFailed
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.LoggedOut
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.NavigateToLogin
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.ProfileIncomplete
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.RegistrationRequired
import com.galvovik.wienzufuss.splash.SplashViewModel.Effect.UserLoggedIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashScreenView : BaseFragment(R.layout.fragment_splash_screen) {

    /**
     * Lazy so the controller is looked up on first navigation, after the fragment is attached to
     * its nav host, and then reused.
     */
    private val navController by lazy { findNavController() }

    /**
     * Koin-provided view model scoped to this fragment, so it survives configuration changes while
     * the fragment stays.
     */
    private val viewModel: SplashViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner rather than the fragment, so collection is cancelled when the
        // view is destroyed and no navigation runs on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // If no main app bar is found, the call is skipped and the toolbar keeps its current
            // state.
            findMainAppBar()?.applyState(MainAppBarConfig.NO_TOOLBAR)

            // launchIn(this) starts the collection as a child of the enclosing launch, after the
            // toolbar state is applied. On Error, the retry callback dispatches Reload, and the
            // effects it produces reach this same collector.
            viewModel.effects.onEach { viewState ->
                when (viewState) {
                    is UserLoggedIn -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenWithUserName(viewState.userName))
                    is Completed -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToMain())
                    is NavigateToLogin -> navController
                        .navigate(ActionOnlyNavDirections(R.id.action_splash_to_verify_email))
                    is LoggedOut -> navController
                        .navigate(ActionOnlyNavDirections(R.id.action_splash_screen_to_intro))
                    is RegistrationRequired -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToRegister(RegisterMode.New))
                    is ProfileIncomplete -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToRegister(RegisterMode.Update))
                    is Error ->  showError(
                        throwable = viewState.throwable,
                        onRetry = { viewModel.dispatch(Action.Reload) }
                    )
                    // a guest has no Firebase account to load: the guest goes on to the main screen
                    is LoadFailed -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToMain())
                }
            }.launchIn(this)
        }
    }
}
