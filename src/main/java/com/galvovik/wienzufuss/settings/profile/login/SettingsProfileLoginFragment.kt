/*
 * Runs the login-data settings screen. When the view is created it sets up the main app bar,
 * reflects the view model's loading state on the bar and on both buttons, and turns button clicks
 * into view model actions. Each click stream passes through a transform whose Boolean output is
 * filtered, so only true results dispatch DeleteAccount or ResetPassword. The effects flow then
 * either navigates to the choose-login destination or shows the carried error.
 */
package com.galvovik.wienzufuss.settings.profile.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentSettingsLoginBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.settings.profile.login.SettingsProfileLoginViewModel.Action
import com.galvovik.wienzufuss.settings.profile.login.SettingsProfileLoginViewModel.Effect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class SettingsProfileLoginFragment :
    BaseFragment(R.layout.fragment_settings_login) {

    private val binding: FragmentSettingsLoginBinding by viewBinding(
        FragmentSettingsLoginBinding::bind
    )

    private val viewModel: SettingsProfileLoginViewModel by viewModel()

    /**
     * Resolved from the activity's navHost view rather than from this fragment, so it can differ
     * from the controller hosting this screen; lazy lookup means the activity must be attached on
     * first use.
     */
    private val parentNavController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.navHost)
    }

    private val navController by lazy(this::findNavController)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every launchIn(this) below joins this scope, which is bound to the view lifecycle, so
        // all collectors stop when the view is destroyed and never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let { appBar ->
                appBar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                appBar.setTitle(getString(R.string.pref_account_login_data))
            }

            // While loading, show the app bar progress and lock both buttons
            viewModel.stateFlow
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach { isLoading ->
                    findMainAppBar()?.setLoading(isLoading)
                    // distinctUntilChanged upstream means this runs only when isLoading flips;
                    // false, true, true yields two updates, not three.
                    binding.btnDeleteAccount.isEnabled = !isLoading
                    binding.btnResetPassword.isEnabled = !isLoading
                }
                .launchIn(this)

            // transformLatest cancels a pending transform when a newer click arrives, so only the
            // latest click's result reaches the filter.
            binding.btnDeleteAccount.clicks()
                .transformLatest(SettingsProfileLoginFragmentDeleteAccountAlertTransform(this@SettingsProfileLoginFragment))
                .filter { it }
                .map { Action.DeleteAccount }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            binding.btnResetPassword.clicks()
                .transformLatest(SettingsProfileLoginFragmentResetPasswordAlertTransform(this@SettingsProfileLoginFragment))
                .filter { it }
                .map { Action.ResetPassword }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            // Completed and AccountDeleted share one navigation target; both error effects pass
            // their throwable to showError.
            viewModel.effects
                .onEach { effect ->
                    when (effect) {
                        is Effect.Completed,
                        is Effect.AccountDeleted -> parentNavController.navigate(R.id.action_to_chooselogin, null, null)

                        is Effect.AccountDeletionError -> {
                            showError(effect.throwable, null)
                        }

                        is Effect.PasswortEmailNotSent -> {
                            showError(effect.throwable, null)
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
