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

class AuthenticationFragment : BaseFragment(R.layout.fragment_authenticate) {

    val binding: FragmentAuthenticateBinding by viewBinding(FragmentAuthenticateBinding::bind)

    internal val navController: NavController by lazy { findNavController() }

    private val navArgs by NavArgsLazy(
        AuthenticationFragmentArgs::class,
        AuthenticationFragmentSpecialInlinedNavArgsClosure(this)
    )

    val viewModel: AuthenticationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AuthenticationFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            AuthenticationFragmentSpecialInlinedViewModelDefaultClosure(this),
            { parametersOf(navArgs.mode) }
        )
    )

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {

            /**
             * Main App Bar config
             * */
            findMainAppBar()?.run {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                events
                    .onEach(AuthenticationFragmentOnViewCreatedClosure1x1x1(this@AuthenticationFragment))
                    .launchIn(this@launch)
            }

            /**
             * Authenticate with google
             * */
            AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x2(
                AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure1x1(
                    this@AuthenticationFragment,
                    AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(
                        this@AuthenticationFragment,
                        AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure1x1(
                            this@AuthenticationFragment,
                            binding.btnAuthWithGoogle
                                .clicks()
                                .onEach(AuthenticationFragmentOnViewCreatedClosure1x3(this@AuthenticationFragment))
                        ).setLoading(true)
                    )
                )
            )
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x9(viewModel))
                .launchIn(this)

            /**
             * Authenticate with facebook
             * */
            AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x4(
                AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure1x2(
                    this@AuthenticationFragment,
                    AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x3(
                        this@AuthenticationFragment,
                        AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure1x2(
                            this@AuthenticationFragment,
                            binding.btnAuthWithFacebook
                                .clicks()
                                .onEach(AuthenticationFragmentOnViewCreatedClosure1x3(this@AuthenticationFragment))
                        ).setLoading(true)
                    )
                )
            )
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x9(viewModel))
                .launchIn(this)

            /**
             * Authenticate with email / password
             * */

            // --- Email input changes
            binding.etEmail
                .textChanges()
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x17(this@AuthenticationFragment))
                .launchIn(this)

            // --- Password input changes
            binding.etPassword
                .textChanges()
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x18(this@AuthenticationFragment))
                .launchIn(this)

            // --- handle clicks on auth button
            AuthenticationFragmentValidateInputInlinedMapClosure(
                this@AuthenticationFragment,
                binding.btnAuthWithCredentials
                    .clicks()
                    .onEach(AuthenticationFragmentOnViewCreatedClosure1x3(this@AuthenticationFragment))
                    .setLoading(true)
            )
                .onEach(AuthenticationFragmentSetLoadingWhenNullClosure(this@AuthenticationFragment, false))
                .filterNotNull()
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x9(viewModel))
                .launchIn(this)

            /**
             * Forgot password
             * */
            binding.btnForgotPassword
                .clicks()
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x3(this@AuthenticationFragment))
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x22(this@AuthenticationFragment))
                .launchIn(this)

            /**
             * React to state changes
             * */
            AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x1(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x24(this@AuthenticationFragment))
                .launchIn(this)

            /**
             * React to state changes
             * */
            AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x2(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x26(this@AuthenticationFragment))
                .launchIn(this)


            /**
             * Collect effects
             * */
            viewModel
                .effects()
                .setLoading(false)
                .onEach(AuthenticationFragmentOnViewCreatedClosure1x27(this@AuthenticationFragment))
                .launchIn(this)
        }
    }

    // Updates the loading state each time the flow emits
    internal fun <T> Flow<T>.setLoading(isLoading: Boolean): Flow<T> =
        onEach(AuthenticationFragmentSetLoadingClosure(this@AuthenticationFragment, isLoading))

    internal fun dispatchLoading(isLoading: Boolean) {
        viewModel.dispatch(AuthenticationViewModel.Action.IsLoading(isLoading))
    }

    // Outside of login mode both the data privacy and the conditions switches must be checked
    internal fun areAgreementsChecked(): Boolean {
        if (viewModel.currentState.authenticationMode != AuthenticationMode.LOGIN) {
            val privacyChecked = binding.cbItemDataPrivacy.checkbox.isChecked
            val conditionsChecked = binding.cbItemConditions.checkbox.isChecked
            if (!privacyChecked) {
                slideOutAnimation(binding.cbItemDataPrivacy.root)
            }
            if (!conditionsChecked) {
                slideOutAnimation(binding.cbItemConditions.root)
            }
            if (!privacyChecked || !conditionsChecked) {
                return false
            }
        }
        return true
    }
}
