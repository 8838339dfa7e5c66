/*
 * Drives a form for registering or editing a profile, with the mode read from the navigation
 * arguments. It sets up the app bar, then turns clicks and text edits into flows whose results are
 * either dispatched to the view model or handled by the fragment. Separate flows take slices of
 * the view model's state and render each one. All collectors run as children of one coroutine in
 * the view lifecycle scope, so they are cancelled together when the view is destroyed.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.databinding.FragmentRegisterBinding
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import coil.ImageLoader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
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
  /**
   * The lookup object is the lazy initializer, so it runs once on first read and the controller is
   * then cached.
   */
  internal val navController: NavController by lazy(RegisterFragmentNavControllerLookup(this))
  internal val navArgs: RegisterFragmentArgs by navArgs()
  /**
   * Koin builds the view model with navArgs.mode as its parameter, so the view model is created
   * for the same mode that selects the title below.
   */
  val viewModel: RegisterViewModel by viewModel { parametersOf(navArgs.mode) }

  private val okHttpClient by inject<OkHttpClient>()
  /**
   * This is lazy because requireContext throws before the fragment is attached. Built on first
   * use, the loader reuses the injected OkHttpClient.
   */
  internal val imageLoader by lazy {
    ImageLoader.Builder(requireContext())
      .okHttpClient(okHttpClient)
      .build()
  }

  /**
   * Activity result launchers must be registered before the fragment reaches the started state,
   * which is why this is a property initializer. A null uri, as when the picker is cancelled,
   * dispatches nothing.
   */
  internal val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let { viewModel.dispatch(RegisterViewModel.Action.OnImageAdded(uri)) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Every launchIn(this) below starts a child of this coroutine. Cancelling the view lifecycle
    // therefore stops all of them, so none touches the binding after the view is gone.
    viewLifecycleOwner.lifecycleScope.launch {

      // If no main app bar is found, this block is skipped: the title is not set and app bar
      // events are not collected.
      findMainAppBar()?.let { mainAppBar ->
        mainAppBar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
        // RegisterMode.New shows title_register, and any other mode shows title_profile.
        mainAppBar.setTitle(
          getString(
            if (navArgs.mode == RegisterMode.New) R.string.title_register
            else R.string.title_profile
          )
        )
        // App bar events are collected in the same scope, so handling them stops with the view.
        mainAppBar.events
          .onEach { onAppBarEvent(it) }
          .launchIn(this)
      }

      // --- Image
      binding.btnAddImage.clicks()
        .onEach(RegisterFragmentClickTracking(this@RegisterFragment))
        .onEach(RegisterFragmentAddImageClickHandler(this@RegisterFragment))
        .launchIn(this)

      // --- District: a click opens the selection
      RegisterFragmentDistrictSelectedFlow(
        binding.etDistrict.clicks()
          .transformLatest(RegisterFragmentDistrictSelection(this@RegisterFragment))
      )
        .onEach(RegisterFragmentActionDispatcher(viewModel))
        .launchIn(this)

      // This is a second collector on the district field, separate from the click flow above, and
      // it reacts to text edits.
      binding.etDistrict.textChanges()
        .onEach(RegisterFragmentDistrictErrorClearer(this@RegisterFragment))
        .launchIn(this)

      // --- Username
      binding.etUsername.textChanges()
        .onEach(RegisterFragmentUsernameErrorClearer(this@RegisterFragment))
        .launchIn(this)

      // --- Gender
      binding.tvMale.clicks()
        .onEach(RegisterFragmentMaleClickHandler(this@RegisterFragment))
        .launchIn(this)

      // Each gender option has its own click collector and handler.
      binding.tvFemale.clicks()
        .onEach(RegisterFragmentFemaleClickHandler(this@RegisterFragment))
        .launchIn(this)

      binding.tvDivers.clicks()
        .onEach(RegisterFragmentDiversClickHandler(this@RegisterFragment))
        .launchIn(this)

      // --- Year of birth: a click opens the year picker
      RegisterFragmentBirthdaySelectedFlow(
        RegisterFragmentPickedYearFlow(
          RegisterFragmentYearPickedFlow(
            RegisterFragmentYearPickerFlow(
              binding.etBirthday.clicks(),
              this@RegisterFragment
            )
          )
        )
      )
        .onEach(RegisterFragmentBirthdayDispatcher(viewModel))
        .launchIn(this)

      // --- Save: the form becomes the request, or null when an input is missing
      RegisterFragmentSaveClickFlow(
        RegisterFragmentUserDataFlow(
          binding.btnSave.clicks(),
          this@RegisterFragment
        ).filterNotNull()
      )
        .onEach(RegisterFragmentSaveClickHandler(this@RegisterFragment))
        .launchIn(this)

      // --- React to state changes
      RegisterFragmentImageUriFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentImageRenderer(this@RegisterFragment))
        .launchIn(this)

      // distinctUntilChanged on each state slice means a renderer runs only when its own value
      // changes, not on every state emission.
      RegisterFragmentDistrictFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentDistrictRenderer(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentYearFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentYearRenderer(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentGenderFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentGenderRenderer(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentUsernameFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentUsernameRenderer(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentNewsletterFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentNewsletterRenderer(this@RegisterFragment))
        .launchIn(this)

      // The loading slice is rendered through the same pattern as the other slices.
      RegisterFragmentLoadingFlow(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentLoadingRenderer(this@RegisterFragment))
        .launchIn(this)

      // --- Collect effects
      viewModel.effects()
        .onEach(RegisterFragmentEffectHandler(this@RegisterFragment))
        .launchIn(this)
    }
  }
}
