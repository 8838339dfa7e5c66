/*
 * Shows a dialog that cannot be cancelled, asks for tracking consent, saves the answer through
 * trackingManager and hands it back to the fragment that opened it. show() registers a
 * ConsentResultListener on the caller's child fragment manager under the request key that
 * deliverResult later sets, then shows the dialog in that same manager. onViewCreated uses the
 * argument flag to pick a first-time accept/decline layout or a checkbox layout that shows the
 * current setting. Both buttons end in deliverResult.
 */
package com.galvovik.wienzufuss.consent

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseDialogFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.DialogFragmentConsentBinding
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.utils.setHtmlText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks

class ConsentDialogFragment: BaseDialogFragment (R.layout.dialog_fragment_consent) {
    private val binding by viewBinding(DialogFragmentConsentBinding::bind)
    private var showCurrentConsent = false

    companion object {
        fun show(
            fragment: Fragment,
            showCurrentConsent: Boolean = false,
            callback: ((Boolean) -> Unit)? = null
        ) {
            // The listener is registered before the dialog is shown and is tied to the caller's
            // view lifecycle, so the callback only runs while that view exists.
            fragment.childFragmentManager
                .setFragmentResultListener(
                    "request_key_consent_dialog",
                    fragment.viewLifecycleOwner,
                    ConsentResultListener(callback)
                )
            // The mode flag travels in the arguments so that it survives recreation; onViewCreated
            // reads it back.
            ConsentDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("arg_show_current_consent", showCurrentConsent)
                }
            }.show(fragment.childFragmentManager, "ConsentDialogFragment")
        }
    }

    private val mainAppBar: MainAppBar by inject { parametersOf(binding.layoutActivityMainAppBar) }

    override fun getTheme() = R.style.DialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps and back presses cannot close the dialog, so it closes only through
        // deliverResult.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to false, which is the first-time mode.
        showCurrentConsent = arguments?.getBoolean("arg_show_current_consent") ?: false

        viewLifecycleOwner.lifecycleScope.launch {
            mainAppBar.apply {
                binding.layoutActivityMainAppBar.btnBack.isVisible = false
                binding.layoutActivityMainAppBar.btnShare.isVisible = false
                setTitle(getString(R.string.consent_title))
            }

            binding.tvContent.setHtmlText(R.string.consent_dialog_content)

            // For example, with showCurrentConsent true the decline group is hidden, the checkbox
            // shows the stored tracking state, and the button shows the confirm text.
            binding.groupConsentDecline.isVisible = !showCurrentConsent
            binding.cbConsentGiven.root.isVisible = showCurrentConsent
            binding.cbConsentGiven.label.setText(R.string.consent_dialog_consent_checkbox)
            binding.cbConsentGiven.checkbox.isChecked =
                trackingManager.database.isTrackingEnabled
            binding.btnConsent.setText(
                if (showCurrentConsent) {
                    R.string.consent_dialog_confirm_button
                } else {
                    R.string.consent_dialog_consent_button
                }
            )

            binding.btnConsent.clicks()
                .onEach {
                    // In checkbox mode the checkbox state is the answer; in first-time mode
                    // accepting always means true.
                    val consentGiven =
                        if (showCurrentConsent) {
                            binding.cbConsentGiven.checkbox.isChecked
                        } else {
                            true
                        }

                    deliverResult(consentGiven)
                }.launchIn(this)

            binding.btnDecline.clicks()
                .onEach {
                    deliverResult(false)
                }.launchIn(this)
        }
    }

    /**
     * The answer is saved and marked as answered before the result is posted and the dialog is
     * dismissed.
     */
    private fun deliverResult(consented: Boolean) {
        trackingManager.setAnalyticsEnabled(consented)

        trackingManager.database.setTrackingEnabled(consented)

        trackingManager.database.isConsentAnswered = true

        setFragmentResult("request_key_consent_dialog", bundleOf("result_consent_given" to consented))
        dismiss()
    }
}
