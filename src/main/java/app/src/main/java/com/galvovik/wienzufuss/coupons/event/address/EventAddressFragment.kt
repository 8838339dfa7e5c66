package com.galvovik.wienzufuss.coupons.event.address

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.coupons.event.address.EventAddressViewModel.Effect
import app.ui.binding.FragmentEventAddressBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import extensions.mainAppBar
import extensions.showError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventAddressFragment : BaseFragment(R.layout.fragment_event_address) {

    private val binding: FragmentEventAddressBinding by viewBinding(FragmentEventAddressBinding::bind)
    private val viewModel: EventAddressViewModel by viewModel()
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            mainAppBar?.apply {
                applyState(MainAppBarConfig.BACK_NAVIGATION)
                setTitle(getString(R.string.lbl_userdata))
            }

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
                        binding.texfieldPostCodeInput.setText(postalCode.toString())
                        binding.texfieldLocationInput.setText(city)
                    }
                }
                .launchIn(this)

            binding.buttonConfirm.setOnClickListener(EventAddressSubmitListener(this@EventAddressFragment))

            viewModel
                .stateFlow()
                .map { state ->
                    state.isLoading
                }
                .distinctUntilChanged()
                .onEach { isLoading ->
                    mainAppBar?.setLoading(isLoading)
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

            viewModel
                .controller
                .effects()
                .onEach { effect ->
                    when (effect) {
                        is Effect.Success -> navController.popBackStack()
                        is Effect.Error -> showError(effect.throwable)
                        is EventAddressForenameError -> {
                            binding.textfieldForename.run {
                                isErrorEnabled = true
                                error = getString(2132017454)
                            }
                        }

                        is EventAddressPostCodeError -> {
                            binding.texfieldPostCode.run {
                                isErrorEnabled = true
                                error = getString(2132017456)
                            }
                        }

                        is EventAddressLocationError -> {
                            binding.texfieldLocation.run {
                                isErrorEnabled = true
                                error = getString(2132017455)
                            }
                        }

                        is EventAddressStreetError -> {
                            binding.texfieldAddressStreet.run {
                                isErrorEnabled = true
                                error = getString(2132017457)
                            }
                        }

                        is EventAddressSurnameError -> {
                            binding.textfieldSurname.run {
                                isErrorEnabled = true
                                error = getString(2132017458)
                            }
                        }
                    }
                }
                .launchIn(this)
        }
    }

    override fun onStop() {
        super.onStop()
        mainAppBar?.setLoading(false)
    }
}
