/*
 * Shows three selection cards (anonymous, register, login), hides the main toolbar, and sends each
 * card's clicks to a navigation target. All click flows run as children of one coroutine tied to
 * the view lifecycle, so they stop collecting when the view is destroyed. The anonymous card first
 * marks the user as anonymous in the repository and then navigates to the authorize destination.
 * The register and login cards both navigate with ActionChooseLoginToRegister and differ only in
 * the mode they pass.
 */
package com.galvovik.wienzufuss.chooselogin

import android.os.Bundle
import android.view.View
import androidx.core.text.parseAsHtml
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.databinding.FragmentChooseLoginBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import reactivecircus.flowbinding.android.view.clicks

class ChooseLoginFragment : BaseFragment(R.layout.fragment_choose_login) {

    private val binding by viewBinding(FragmentChooseLoginBinding::bind)

    /**
     * Lazy, so the controller is looked up on first use, after the view exists, and then reused
     * for every click.
     */
    private val navController by lazy { findNavController() }

    /**
     * Resolved through Koin on first access, which here is the first anonymous-card click.
     */
    private val repository by inject<UserRepository>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This parent coroutine stays active while the launchIn children collect clicks, and it is
        // cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {

            // When no main app bar is found, the call is skipped and the toolbar state stays
            // unchanged.
            this@ChooseLoginFragment.findMainAppBar()?.applyState(
                MainAppBarConfig.HIDDEN_TOOLBAR
            )

            binding.cardAnonymous.apply {
                // The title string is parsed as HTML so that any markup in the resource is
                // rendered. The description is set as plain text.
                tvTitle.text =
                    getString(R.string.login_selection_anonymous_title).parseAsHtml()
                tvDescription.text = getString(R.string.login_selection_anonymous_description)
                root.clicks().onEach {
                    // Runs before navigate inside the same collector, so the anonymous flag is set
                    // before leaving this screen.
                    repository.setAnonymous(true)
                    navController.navigate(
                        R.id.action_choose_login_to_authorize_fit,
                    )
                }.launchIn(this@launch)
            }

            binding.cardRegister.apply {
                tvTitle.text =
                    getString(R.string.login_selection_register_title).parseAsHtml()
                tvDescription.text = getString(R.string.login_selection_register_description)
                root.clicks().onEach {
                    // Every click triggers a navigate call, and the destination receives REGISTER
                    // through the "mode" argument.
                    navController.navigate(
                        ActionChooseLoginToRegister(
                            mode = AuthenticationMode.REGISTER
                        ),
                    )
                }.launchIn(this@launch)
            }

            binding.cardLogin.apply {
                tvTitle.text =
                    getString(R.string.login_selection_login_title).parseAsHtml()
                tvDescription.text = getString(R.string.login_selection_login_description)
                root.clicks().onEach {
                    // Uses the same action as the register card, so the same destination opens
                    // with LOGIN as its mode.
                    navController.navigate(
                        ActionChooseLoginToRegister(
                            mode = AuthenticationMode.LOGIN
                        ),
                    )
                }.launchIn(this@launch)
            }
        }
    }
}
