/*
 * Drives the screen where a user checks whether their email is verified or asks for the email
 * again, then routes them on the result. onViewCreated starts one coroutine tied to the view
 * lifecycle. That coroutine sets up the main app bar, turns the two button click streams into view
 * model actions, renders the loading state and collects one-shot effects. handleEffects turns each
 * effect into navigation, a snackbar or an error display. For NavigateToMain, it first tries
 * silent Google Fit access to choose the destination.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode
import com.galvovik.wienzufuss.authenticate.verifyemail.VerifyEmailViewModel.Effect
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.databinding.FragmentVerifyEmailBinding
import com.galvovik.wienzufuss.main.MainAppBar.MainAppBarEvent
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.utils.showSnackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class VerifyEmailFragment : BaseFragment(R.layout.fragment_verify_email) {

    /**
     * Obtained through Koin and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: VerifyEmailViewModel by viewModel()

    internal val binding by viewBinding(FragmentVerifyEmailBinding::bind)
    /**
     * Lazy, so the controller is looked up on first use, after the fragment is attached, and then
     * reused.
     */
    private val navController by lazy { findNavController() }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every collector below is a child of this view-lifecycle coroutine, so all of them stop
        // when the view is destroyed, and a recreated view does not get duplicate collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            // If no main app bar is found, the toolbar and back handling are skipped while the
            // rest still runs.
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.verify_email_title))

                // Inside apply, this is the app bar, so the collector is launched in the outer
                // coroutine's scope. Home and BackPressed both navigate up, and every other event
                // is ignored.
                events.onEach { event ->
                    when (event) {
                        is MainAppBarEvent.Home,
                        is MainAppBarEvent.BackPressed -> navController.navigateUp()

                        else -> Unit
                    }
                }.launchIn(this@launch)
            }

            // button clicks are mapped to view model actions
            VerifyEmailFragmentReloadUserFlow(
                binding.btnCheckVerification.clicks().onEach { trackingManager }
            ).onEach(viewModel::dispatch).launchIn(this)

            VerifyEmailFragmentSendEmailFlow(
                binding.btnResend.clicks().onEach { trackingManager }
            ).onEach(VerifyEmailFragmentActionDispatcher(viewModel)).launchIn(this)

            // distinctUntilChanged stops the renderer from running again for repeated equal
            // values.
            VerifyEmailFragmentLoadingFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(VerifyEmailFragmentLoadingRenderer(this@VerifyEmailFragment))
                .launchIn(this)

            // handleEffects suspends, so effects are handled one at a time, and a later effect
            // waits for the Google Fit check to finish.
            viewModel.effects.onEach { handleEffects(it) }.launchIn(this)
        }
    }

    private suspend fun handleEffects(effect: Effect) {
        when (effect) {
            is Effect.UserNotFound -> navController.navigate(ActionVerifyToRegister(RegisterMode.New))

            is Effect.NavigateToSetup -> navController.navigate(ActionVerifyToRegister(RegisterMode.Update))

            is Effect.NotVerified -> binding.root.showSnackbar(
                msg = R.string.verify_email_not_verified_message
            )

            is Effect.EmailSent -> binding.root.showSnackbar(
                msg = R.string.verify_email_sent_message
            )

            is Effect.NavigateToMain -> {
                val googleFitSignInResult = GoogleFit.requestAccessSilent(
                    context = requireContext()
                )

                // Only SignInSuccess goes straight to main. Any other result sends the user to the
                // Fit authorization screen.
                val navAction = when (googleFitSignInResult) {
                    is GoogleFit.SignInResult.SignInSuccess -> {
                        ActionOnlyNavDirections(R.id.action_verify_to_main)
                    }

                    else -> {
                        ActionOnlyNavDirections(R.id.action_verify_to_authorize_fit)
                    }
                }

                navController.navigate(navAction)
            }

            is Effect.Error -> showError(effect.throwable)
        }
    }

}
