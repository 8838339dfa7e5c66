/*
 * Shows a reset-password screen where the user enters an email, checks it loosely, and asks the
 * view model to send a reset mail. All wiring runs in one coroutine on the view lifecycle scope,
 * so each collector started with launchIn stops when the view is destroyed. App bar home and back
 * events navigate up. Typing clears the field error, and a click validates the email and
 * dispatches the action. The view model's state drives the loading UI, and its effects go to a
 * handler built with this fragment.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentResetPasswordBinding
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

class ResetPasswordFragment: BaseFragment(R.layout.fragment_reset_password) {

    internal val binding by viewBinding(FragmentResetPasswordBinding::bind)
    private val viewModel: ResetPasswordViewModel by viewModel()

    /**
     * Resolved lazily on first use, and internal so that
     * ResetPasswordFragmentSnackbarDismissHandler can navigate up with it.
     */
    internal val navController by lazy {
        findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {

            val fragment = this@ResetPasswordFragment

            // findMainAppBar may return null, so every app bar call is null-safe, and without a
            // bar no event collection is launched.
            val appBar = fragment.findMainAppBar()
            appBar?.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            appBar?.setTitle(getString(R.string.reset_password_toolbar_title))
            appBar?.events?.onEach { event: MainAppBar.MainAppBarEvent ->
                when (event) {
                    is MainAppBar.MainAppBarEvent.Home -> navController.navigateUp()
                    is MainAppBar.MainAppBarEvent.BackPressed -> navController.navigateUp()
                    else -> {}
                }
            }?.launchIn(this)

            // Any edit clears the error set by a failed check below, so the message disappears as
            // soon as the user types.
            binding.etEmail.textChanges()
                .onEach {
                    binding.tilEmail.isErrorEnabled = false
                }.launchIn(this)

            binding.btnResetPassword.clicks()
                .onEach {
                    trackingManager
                }
                .onEach {
                    val enteredEmail = binding.etEmail.text.toString()
                    if (enteredEmail.isNotEmpty() && enteredEmail.contains("@") && enteredEmail.contains(
                            "."
                        )
                    ) {
                        viewModel.dispatch(
                            ResetPasswordViewModel.Action.SendResetPasswordMail(
                                enteredEmail
                            )
                        )
                    } else {
                        with(binding.tilEmail) {
                            isErrorEnabled = true
                            error = getString(R.string.authenticate_error_invalid_email)
                        }
                    }
                }.launchIn(this)

            // Emits the loading flag of the view model's state
            ResetPasswordFragmentLoadingFlow(viewModel.stateFlow()).onEach {
                fragment.findMainAppBar()?.setLoading(it)
                // While loading, the field and button are disabled, so no second request can be
                // dispatched during a send.
                binding.etEmail.isEnabled = !it
                binding.btnResetPassword.isEnabled = !it
            }.launchIn(this)

            // Each effect is passed to a handler that holds this fragment.
            viewModel.effects()
                .onEach(ResetPasswordFragmentEffectHandler(fragment))
                .launchIn(this)
        }
    }
}
