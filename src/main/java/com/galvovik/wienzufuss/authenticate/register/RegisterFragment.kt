package com.galvovik.wienzufuss.authenticate.register

import app.ui.binding.FragmentRegisterBinding
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.google.android.material.datepicker.MaterialDatePicker
import coil.ImageLoader
import coil.request.ImageRequest
import extensions.getMainAppBar
import java.time.Instant
import java.time.ZoneOffset
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.galvovik.wienzufuss.R

class RegisterFragment : BaseFragment(R.layout.fragment_register) {

  val binding by viewBinding(FragmentRegisterBinding::bind)
  private val navController by lazy { findNavController() }
  private val navArgs: RegisterFragmentArgs by navArgs()
  val viewModel: RegisterViewModel by viewModel { parametersOf(navArgs.mode) }

  private val okHttpClient by inject<OkHttpClient>()
  private val imageLoader by lazy {
    ImageLoader.Builder(requireContext())
      .okHttpClient(okHttpClient)
      .build()
  }

  private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let { viewModel.dispatch(RegisterAction.ImageUriChanged(uri)) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycleScope.launch {

      getMainAppBar()?.let { mainAppBar ->
        mainAppBar.applyState(MainAppBarConfig.BACK_NAVIGATION)
        mainAppBar.setTitle(
          getString(
            if (navArgs.mode == RegisterMode.New) R.string.title_register
            else R.string.title_profile
          )
        )
        mainAppBar.events
          .onEach { onBackNavigation() }
          .launchIn(this)
      }

      binding.btnAddImage.clicks()
        .onEach { imagePickerLauncher.launch("image/*") }
        .launchIn(this)

      binding.etUsername.textChanges()
        .onEach { viewModel.dispatch(RegisterAction.UsernameChanged(it.toString())) }
        .launchIn(this)

      binding.etDistrict.clicks()
        .flatMapLatest { viewModel.showDistrictDialog(requireActivity()) }
        .map { RegisterAction.DistrictInputChanged(it.id) }
        .onEach(viewModel::dispatch)
        .launchIn(this)

      binding.etDistrict.textChanges()
        .onEach { viewModel.showDistrictDialog(requireActivity()) }
        .launchIn(this)

      binding.tvMale.clicks()
        .onEach { viewModel.dispatch(RegisterAction.GenderChanged(Gender.Male)) }
        .launchIn(this)

      binding.tvFemale.clicks()
        .onEach { viewModel.dispatch(RegisterAction.GenderChanged(Gender.Female)) }
        .launchIn(this)

      binding.tvDivers.clicks()
        .onEach { viewModel.dispatch(RegisterAction.GenderChanged(Gender.Divers)) }
        .launchIn(this)

      // Shows a date picker and waits until a date is chosen or the picker is dismissed (null)
      binding.etBirthday.clicks()
        .map {
          suspendCancellableCoroutine<Long?> { continuation ->
            val datePicker = MaterialDatePicker.Builder.datePicker()
              .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
              .build()
            datePicker.addOnPositiveButtonClickListener { continuation.resume(it) }
            datePicker.addOnDismissListener { if (continuation.isActive) continuation.resume(null) }
            datePicker.show(childFragmentManager, null)
          }
        }
        .filterIsInstance<Long>()
        .map { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
        .map { RegisterAction.BirthdayChanged(it) }
        .onEach(viewModel::dispatch)
        .launchIn(this)

      binding.containerLogout.tvLabel.setText(R.string.title_logout)

      binding.btnSave.clicks()
        .onEach { binding.root.clearFocus() }
        .map { viewModel.getUser() }
        .filterNotNull()
        .map { user -> RegisterAction.Save(user) }
        .onEach { viewModel.dispatch(it) }
        .launchIn(this)

      viewModel.stateFlow()
        .mapNotNull { it.imageUri }
        .distinctUntilChanged()
        .onEach {
          imageLoader.enqueue(
            ImageRequest.Builder(requireContext())
              .data(it)
              .target(binding.ivImage)
              .build()
          )
        }
        .launchIn(this)

      viewModel.stateFlow()
        .mapNotNull { it.username }
        .distinctUntilChanged()
        .onEach { if (binding.etUsername.text?.toString() != it) binding.etUsername.setText(it) }
        .launchIn(this)

      viewModel.stateFlow()
        .mapNotNull { it.gender }
        .distinctUntilChanged()
        .onEach { gender ->
          binding.tvMale.isSelected = gender == Gender.Male
          binding.tvFemale.isSelected = gender == Gender.Female
          binding.tvDivers.isSelected = gender == Gender.Divers
        }
        .launchIn(this)

      viewModel.stateFlow()
        .mapNotNull { it.district }
        .distinctUntilChanged()
        .onEach { binding.etDistrict.setText(it.name) }
        .launchIn(this)

      viewModel.stateFlow()
        .mapNotNull { it.year }
        .distinctUntilChanged()
        .onEach { binding.etBirthday.setText(it.toString()) }
        .launchIn(this)

      viewModel.stateFlow()
        .map { it.isLoading }
        .distinctUntilChanged()
        .onEach { binding.btnSave.isEnabled = !it }
        .launchIn(this)

      viewModel.stateFlow()
        .map { it.user }
        .distinctUntilChanged()
        .onEach { binding.containerLogout.root.isVisible = it != null }
        .launchIn(this)

      viewModel.effects()
        .onEach { navController.navigateUp() }
        .launchIn(this)
    }
  }
}
