/*
 * Drives an address form: it fills the text fields from the user's address in the view model
 * state, locks the form and shows app-bar progress while loading, and reacts to one-shot effects
 * by going back on success, showing an error, or marking an empty field. All three flows are
 * collected inside one coroutine tied to the view lifecycle, and the shared main app bar's loading
 * flag is reset when the screen stops.
 */
package com.galvovik.wienzufuss.coupons.event.address

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.coupons.event.address.EventAddressViewModel.Effect
import com.galvovik.wienzufuss.databinding.FragmentEventAddressBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventAddressFragment : BaseFragment(R.layout.fragment_event_address) {

    val binding: FragmentEventAddressBinding by viewBinding(FragmentEventAddressBinding::bind)
    val viewModel: EventAddressViewModel by viewModel()
    /**
     * Lazy, so the nav controller is looked up only once, on first use, which happens when a
     * Success effect arrives after the view exists.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view lifecycle scope, so every collector started below with launchIn(this)
        // becomes a child job. They run concurrently and are cancelled together when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.lbl_userdata))
            }

            // States without a user are skipped. distinctUntilChanged refills the fields only when
            // the user value changes by equality, so state updates such as loading toggles do not
            // overwrite what the user typed. If the address is null, no field is touched.
            viewModel
                .stateFlow()
                .map { state -> state.user }
                .filterNotNull()
                .distinctUntilChanged()
                .onEach { user ->
                    user.address?.run {
                        binding.textfieldForenameInput.setText(forename)
                        binding.textfieldSurnameInput.setText(surname)
                        binding.textfieldAdditionInput.setText(additionalAddressInformation)
                        binding.texfieldAddressStreetInput.setText(address)
                        // The postal code is turned into a string for the text field, so a value
                        // of 1010 appears as "1010".
                        binding.texfieldPostCodeInput.setText(postalCode.toString())
                        binding.texfieldLocationInput.setText(city)
                    }
                }
                .launchIn(this)

            // Submission is handed to a separate listener that receives this fragment instance.
            binding.buttonConfirm.setOnClickListener(EventAddressSubmitListener(this@EventAddressFragment))

            // Only changes to isLoading pass through. While a request runs, the app-bar progress
            // is shown and the confirm button plus all six inputs are disabled, which blocks edits
            // and repeated submits.
            viewModel
                .stateFlow()
                .map { state ->
                    state.isLoading
                }
                .distinctUntilChanged()
                .onEach { isLoading ->
                    findMainAppBar()?.setLoading(isLoading)
                    binding.apply {
                        buttonConfirm.isEnabled = !isLoading
                        textfieldAdditionInput.isEnabled = !isLoading
                        textfieldForenameInput.isEnabled = !isLoading
                        textfieldSurnameInput.isEnabled = !isLoading
                        texfieldPostCodeInput.isEnabled = !isLoading
                        texfieldLocationInput.isEnabled = !isLoading
                        texfieldAddressStreetInput.isEnabled = !isLoading
                    }
                }
                .launchIn(this)

            // Effects are single events, not state. Success leaves the screen by popping the back
            // stack. Each "Empty" effect sets an error message on its matching field.
            viewModel
                .effects()
                .onEach { effect ->
                    when (effect) {
                        is Effect.Success -> navController.popBackStack()
                        is Effect.Error -> showError(effect.throwable)
                        is Effect.ForenameEmpty -> {
                            binding.textfieldForename.run {
                                isErrorEnabled = true
                                error = getString(R.string.event_address_error_forename)
                            }
                        }

                        is Effect.PostcodeEmpty -> {
                            binding.texfieldPostCode.run {
                                isErrorEnabled = true
                                error = getString(R.string.event_address_error_postcode)
                            }
                        }

                        is Effect.PlaceEmpty -> {
                            binding.texfieldLocation.run {
                                isErrorEnabled = true
                                error = getString(R.string.event_address_error_location)
                            }
                        }

                        is Effect.AddressEmpty -> {
                            binding.texfieldAddressStreet.run {
                                isErrorEnabled = true
                                error = getString(R.string.event_address_error_street)
                            }
                        }

                        is Effect.SurnameEmpty -> {
                            binding.textfieldSurname.run {
                                isErrorEnabled = true
                                error = getString(R.string.event_address_error_surname)
                            }
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * The app bar belongs to the host rather than this fragment. Clearing its loading flag here
     * stops a spinner from staying visible if the screen stops during a load.
     */
    override fun onStop() {
        super.onStop()
        findMainAppBar()?.setLoading(false)
    }
}
