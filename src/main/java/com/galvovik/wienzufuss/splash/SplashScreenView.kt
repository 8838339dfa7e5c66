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
import com.galvovik.wienzufuss.splash.SplashViewModel.Input
import com.galvovik.wienzufuss.splash.SplashViewModel.State.AnonymousUser
import com.galvovik.wienzufuss.splash.SplashViewModel.State.Error
import com.galvovik.wienzufuss.splash.SplashViewModel.State.MissingAnonymousAccount
import com.galvovik.wienzufuss.splash.SplashViewModel.State.MissingPhoneVerification
import com.galvovik.wienzufuss.splash.SplashViewModel.State.MissingRegistration
import com.galvovik.wienzufuss.splash.SplashViewModel.State.NamedUser
import com.galvovik.wienzufuss.splash.SplashViewModel.State.UnknownError
import com.galvovik.wienzufuss.splash.SplashViewModel.State.UserLoggedIn
import g5.mainAppBar
import g5.showError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashScreenView : BaseFragment(R.layout.fragment_splash_screen) {

    private val navController by lazy { findNavController() }

    private val viewModel: SplashViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            mainAppBar()?.applyState(MainAppBarConfig.EMPTY)

            viewModel.state().onEach { viewState ->
                when (viewState) {
                    is NamedUser -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenWithUserName(viewState.userName))
                    is UserLoggedIn -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToMain())
                    is MissingPhoneVerification -> navController
                        .navigate(ActionOnlyNavDirections(R.id.action_splash_to_verify_email))
                    is AnonymousUser -> navController
                        .navigate(ActionOnlyNavDirections(R.id.action_splash_screen_to_intro))
                    is MissingAnonymousAccount -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToRegister(RegisterMode.New))
                    is MissingRegistration -> navController
                        .navigate(SplashScreenViewDirections.actionSplashScreenToRegister(RegisterMode.Update))
                    is Error ->  showError(
                        throwable = viewState.throwable,
                        onRetry = { viewModel.input(Input.UIReload) }
                    )
                    is UnknownError -> showError(
                        throwable = null,
                        onRetry = { viewModel.input(Input.UIReload) }
                    )
                }
            }.launchIn(this)
        }
    }
}
