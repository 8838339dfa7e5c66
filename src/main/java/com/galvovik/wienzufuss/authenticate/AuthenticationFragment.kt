/*
 * Builds the sign-in screen by turning button clicks, text edits and view-model state into flows
 * that are collected while the view exists. The Google, Facebook and email paths each turn a click
 * into an action sent to the view model, and each click sets loading to true first. The view
 * model's mode and loading state are drawn only when they change. Each effect from the view model
 * sets loading back to false before it is handled. The view model receives the navigation argument
 * mode when it is created.
 */
package com.galvovik.wienzufuss.authenticate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentAuthenticateBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.utils.slideOutAnimation
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * Every collaborator gets this fragment or its view model, so the flow wiring and the helpers
 * below share one state.
 */
class AuthenticationFragment : BaseFragment(R.layout.fragment_authenticate) {

    /**
     * The binding is built from the fragment's view by the generated bind function, so it is only
     * usable once a view exists.
     */
    val binding: FragmentAuthenticateBinding by viewBinding(FragmentAuthenticateBinding::bind)

    /**
     * Resolved on first access, so nothing touches the navigation controller until a handler reads
     * this property.
     */
    internal val navController: NavController by lazy { findNavController() }

    /**
     * Arguments are read lazily through the lookup object, so they are first read when this
     * property is used.
     */
    private val navArgs by NavArgsLazy(
        AuthenticationFragmentArgs::class,
        AuthenticationFragmentArgumentsLookup(this)
    )

    /**
     * NONE means no locking, so this must only be read from one thread. The lambda reads
     * navArgs.mode only when the view model is resolved, which is what first reads the arguments.
     */
    val viewModel: AuthenticationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AuthenticationFragmentViewModelLookup(
            this,
            AuthenticationFragmentViewModelOwner(this),
            { parametersOf(navArgs.mode) }
        )
    )

    /**
     * Every path ends in the view model's dispatch through the same dispatcher. On the email path,
     * a null from the action flow is first used to turn loading off and is then dropped by
     * filterNotNull. So a click that yields no action still clears the loading it set, and nothing
     * is dispatched.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All collectors are started with launchIn inside this coroutine, so they run side by side
        // and are cancelled together when the view lifecycle ends. Order here only fixes start
        // order, not the order of events.
        viewLifecycleOwner.lifecycleScope.launch {

            /**
             * Main App Bar config
             * */
            findMainAppBar()?.run {
                // The app bar is optional; if findMainAppBar returns null, its config and back
                // events are skipped.
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                // Events are launched in the outer coroutine scope, not the app bar's own scope,
                // so they stop with the view.
                events
                    .onEach(AuthenticationFragmentAppBarEventHandler(this@AuthenticationFragment))
                    .launchIn(this@launch)
            }

            /**
             * Authenticate with google
             * */
            AuthenticationFragmentGoogleActionFlow(
                AuthenticationFragmentGoogleCredentialFlow(
                    this@AuthenticationFragment,
                    AuthenticationFragmentGoogleSignInFlow(
                        this@AuthenticationFragment,
                        AuthenticationFragmentGoogleClicksFlow(
                            this@AuthenticationFragment,
                            binding.btnAuthWithGoogle
                                .clicks()
                                .onEach(AuthenticationFragmentClickTracking(this@AuthenticationFragment))
                        ).setLoading(true)
                    )
                )
            )
                .onEach(AuthenticationFragmentActionDispatcher(viewModel))
                .launchIn(this)

            /**
             * Authenticate with facebook
             * */
            AuthenticationFragmentFacebookActionFlow(
                AuthenticationFragmentFacebookTokenFlow(
                    this@AuthenticationFragment,
                    AuthenticationFragmentFacebookSignInFlow(
                        this@AuthenticationFragment,
                        AuthenticationFragmentFacebookClicksFlow(
                            this@AuthenticationFragment,
                            binding.btnAuthWithFacebook
                                .clicks()
                                .onEach(AuthenticationFragmentClickTracking(this@AuthenticationFragment))
                        ).setLoading(true)
                    )
                )
            )
                .onEach(AuthenticationFragmentActionDispatcher(viewModel))
                .launchIn(this)

            /**
             * Authenticate with email / password
             * */

            // --- Email input changes
            binding.etEmail
                .textChanges()
                .onEach(AuthenticationFragmentEmailErrorClearer(this@AuthenticationFragment))
                .launchIn(this)

            // --- Password input changes
            binding.etPassword
                .textChanges()
                .onEach(AuthenticationFragmentPasswordErrorClearer(this@AuthenticationFragment))
                .launchIn(this)

            // --- handle clicks on auth button
            AuthenticationFragmentEmailActionFlow(
                this@AuthenticationFragment,
                binding.btnAuthWithCredentials
                    .clicks()
                    .onEach(AuthenticationFragmentClickTracking(this@AuthenticationFragment))
                    .setLoading(true)
            )
                .onEach(AuthenticationFragmentLoadingWhenNullHandler(this@AuthenticationFragment, false))
                .filterNotNull()
                .onEach(AuthenticationFragmentActionDispatcher(viewModel))
                .launchIn(this)

            /**
             * Forgot password
             * */
            binding.btnForgotPassword
                .clicks()
                .onEach(AuthenticationFragmentClickTracking(this@AuthenticationFragment))
                .onEach(AuthenticationFragmentForgotPasswordClickHandler(this@AuthenticationFragment))
                .launchIn(this)

            /**
             * React to state changes
             * */
            AuthenticationFragmentModeFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(AuthenticationFragmentModeRenderer(this@AuthenticationFragment))
                .launchIn(this)

            /**
             * React to state changes
             * */
            AuthenticationFragmentLoadingFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(AuthenticationFragmentLoadingRenderer(this@AuthenticationFragment))
                .launchIn(this)


            /**
             * Collect effects
             * */
            viewModel
                .effects()
                .setLoading(false)
                .onEach(AuthenticationFragmentEffectHandler(this@AuthenticationFragment))
                .launchIn(this)
        }
    }

    // Updates the loading state each time the flow emits
    internal fun <T> Flow<T>.setLoading(isLoading: Boolean): Flow<T> =
        onEach(AuthenticationFragmentLoadingHandler(this@AuthenticationFragment, isLoading))

    /**
     * Loading goes through view-model state instead of being set on views directly. The loading
     * renderer then sees it through stateFlow, where distinctUntilChanged drops repeated values.
     */
    internal fun dispatchLoading(isLoading: Boolean) {
        viewModel.dispatch(AuthenticationViewModel.Action.IsLoading(isLoading))
    }

    // Outside of login mode both the data privacy and the conditions switches must be checked
    internal fun areAgreementsChecked(): Boolean {
        // In LOGIN mode the checkboxes are never read and the result is always true.
        if (viewModel.currentState.authenticationMode != AuthenticationMode.LOGIN) {
            val privacyChecked = binding.cbItemDataPrivacy.checkbox.isChecked
            val conditionsChecked = binding.cbItemConditions.checkbox.isChecked
            // Both checks run before returning, so when both boxes are unchecked both rows are
            // animated, not just the first one.
            if (!privacyChecked) {
                slideOutAnimation(binding.cbItemDataPrivacy.root)
            }
            if (!conditionsChecked) {
                slideOutAnimation(binding.cbItemConditions.root)
            }
            // Example: privacy checked and conditions unchecked gives false after only the
            // conditions row is animated.
            if (!privacyChecked || !conditionsChecked) {
                return false
            }
        }
        return true
    }
}
