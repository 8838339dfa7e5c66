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
  internal val navController: NavController by lazy(RegisterFragmentNavControllerClosure2(this))
  internal val navArgs: RegisterFragmentArgs by navArgs()
  val viewModel: RegisterViewModel by viewModel { parametersOf(navArgs.mode) }

  private val okHttpClient by inject<OkHttpClient>()
  internal val imageLoader by lazy {
    ImageLoader.Builder(requireContext())
      .okHttpClient(okHttpClient)
      .build()
  }

  internal val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let { viewModel.dispatch(RegisterViewModel.Action.OnImageAdded(uri)) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycleScope.launch {

      findMainAppBar()?.let { mainAppBar ->
        mainAppBar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
        mainAppBar.setTitle(
          getString(
            if (navArgs.mode == RegisterMode.New) R.string.title_register
            else R.string.title_profile
          )
        )
        mainAppBar.events
          .onEach { onAppBarEvent(it) }
          .launchIn(this)
      }

      // --- Image
      binding.btnAddImage.clicks()
        .onEach(RegisterFragmentOnViewCreatedClosure1x17(this@RegisterFragment))
        .onEach(RegisterFragmentOnViewCreatedClosure1x2(this@RegisterFragment))
        .launchIn(this)

      // --- District: a click opens the selection
      RegisterFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(
        binding.etDistrict.clicks()
          .transformLatest(RegisterFragmentOnViewCreatedInvokeSuspendInlinedFlatMapLatestClosure1x1(this@RegisterFragment))
      )
        .onEach(RegisterFragmentOnViewCreatedClosure1x7(viewModel))
        .launchIn(this)

      binding.etDistrict.textChanges()
        .onEach(RegisterFragmentOnViewCreatedClosure1x3(this@RegisterFragment))
        .launchIn(this)

      // --- Username
      binding.etUsername.textChanges()
        .onEach(RegisterFragmentOnViewCreatedClosure1x8(this@RegisterFragment))
        .launchIn(this)

      // --- Gender
      binding.tvMale.clicks()
        .onEach(RegisterFragmentOnViewCreatedClosure1x9(this@RegisterFragment))
        .launchIn(this)

      binding.tvFemale.clicks()
        .onEach(RegisterFragmentOnViewCreatedClosure1x10(this@RegisterFragment))
        .launchIn(this)

      binding.tvDivers.clicks()
        .onEach(RegisterFragmentOnViewCreatedClosure1x11(this@RegisterFragment))
        .launchIn(this)

      // --- Year of birth: a click opens the year picker
      RegisterFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x4(
        RegisterFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x3(
          RegisterFragmentOnViewCreatedInvokeSuspendInlinedFilterIsInstanceClosure1x1(
            RegisterFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x2(
              binding.etBirthday.clicks(),
              this@RegisterFragment
            )
          )
        )
      )
        .onEach(RegisterFragmentOnViewCreatedClosure1x16(viewModel))
        .launchIn(this)

      // --- Save: the form becomes the request, or null when an input is missing
      RegisterFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x6(
        RegisterFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x5(
          binding.btnSave.clicks(),
          this@RegisterFragment
        ).filterNotNull()
      )
        .onEach(RegisterFragmentOnViewCreatedClosure1x21(this@RegisterFragment))
        .launchIn(this)

      // --- React to state changes
      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x1(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x23(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x2(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x25(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x3(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x27(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x4(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x29(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x5(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x31(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x1(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x33(this@RegisterFragment))
        .launchIn(this)

      RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x2(viewModel.stateFlow())
        .distinctUntilChanged()
        .onEach(RegisterFragmentOnViewCreatedClosure1x35(this@RegisterFragment))
        .launchIn(this)

      // --- Collect effects
      viewModel.effects()
        .onEach(RegisterFragmentOnViewCreatedClosure1x36(this@RegisterFragment))
        .launchIn(this)
    }
  }
}
