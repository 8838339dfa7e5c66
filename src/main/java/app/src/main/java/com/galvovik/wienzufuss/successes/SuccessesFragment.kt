package com.galvovik.wienzufuss.successes

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.consent.ConsentDialogFragment
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.successes.SuccessesViewModel.Action
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import com.galvovik.wienzufuss.utils.formatInteger
import app.ui.binding.FragmentSuccessesBinding
import extensions.anError
import extensions.getMainAppBar
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

class SuccessesFragment : BaseFragment(R.layout.fragment_successes) {

    private val binding by viewBinding(FragmentSuccessesBinding::bind)
    private val viewModel by viewModel<SuccessesViewModel>()
    private val mainNavController by lazy { requireActivity().findNavController(R.id.navHost) }
    private val navController by lazy { findNavController() }
    private val navArgs: SuccessesFragmentArgs by navArgs()

    private val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (trackingManager.consent.isAnalyticsStored.not()) {
            ConsentDialogFragment.show(this) {
                viewModel.dispatch(Action.Reload)
            }
        }

        // Tab initial selection
        navArgs.interval?.let { interval ->
            when (interval) {
                Interval.DAY -> {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0), true)
                    val today = LocalDate.now()
                    viewModel.dispatch(Action.SelectTimePeriod(SelectedTimePeriod(SelectedTab.DAY, today.minusDays(6), today)))
                }
                Interval.WEEK -> {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)
                    val today = LocalDate.now()
                    viewModel.dispatch(Action.SelectTimePeriod(SelectedTimePeriod(SelectedTab.WEEK, today.minusWeeks(6), today)))
                }
                Interval.MONTH -> {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2), true)
                    val today = LocalDate.now()
                    viewModel.dispatch(Action.SelectTimePeriod(SelectedTimePeriod(SelectedTab.MONTH, today.minusMonths(6), today)))
                }
                Interval.YEAR -> {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(3), true)
                    val today = LocalDate.now()
                    viewModel.dispatch(Action.SelectTimePeriod(SelectedTimePeriod(SelectedTab.YEAR, today.minusYears(6), today)))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Configure and acquire toolbar
            getMainAppBar(this@SuccessesFragment)?.apply {
                applyState(MainAppBarConfig.TOOLBAR_DEFAULT)
                setTitle(getString(R.string.bnv_success))
                events.onEach {
                    viewModel.dispatch(Action.IsLoading(false))
                }.launchIn(this@launchWhenStarted)
            }

            // Tab controls
            binding.tabLayout.tabSelectionEvents()
                .onEach { viewModel.dispatch(Action.IsLoading(true)) }
                .filterIsInstance<TabLayoutSelectionEvent.TabSelected>()
                .map { event ->
                    val today = LocalDate.now()
                    val selectedTimePeriod = when (SelectedTab.values()[event.tab.position]) {
                        SelectedTab.DAY -> SelectedTimePeriod(SelectedTab.DAY, today.minusDays(6), today)
                        SelectedTab.WEEK -> SelectedTimePeriod(SelectedTab.WEEK, today.minusWeeks(6), today)
                        SelectedTab.MONTH -> SelectedTimePeriod(SelectedTab.MONTH, today.minusMonths(6), today)
                        SelectedTab.YEAR -> SelectedTimePeriod(SelectedTab.YEAR, today.minusYears(6), today)
                    }
                    Action.SelectTimePeriod(selectedTimePeriod)
                }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            // Arrow back & forth
            binding.ivArrowBack.clicks()
                .onEach { viewModel.dispatch(Action.IsLoading(true)) }
                .mapNotNull { viewModel.stateFlow().value.selectedTimePeriod.previous() }
                .map { selectedTimePeriod -> Action.SelectTimePeriod(selectedTimePeriod) }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            binding.ivArrowForward.clicks()
                .onEach { viewModel.dispatch(Action.IsLoading(true)) }
                .mapNotNull { viewModel.stateFlow().value.selectedTimePeriod.next() }
                .map { selectedTimePeriod -> Action.SelectTimePeriod(selectedTimePeriod) }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            binding.layoutUnauthenticated.btnLogin.clicks()
                .onEach { viewModel.dispatch(Action.CheckUserLoggedIn) }
                .onEach { refreshChannel.tryEmit(Unit) }
                .launchIn(this)

            // Entire map areas (vienna or district)
            binding.clickAreaDistrict.clicks()
                .mapNotNull { viewModel.stateFlow().value.district }
                .onEach { viewModel.dispatch(Action.Reload) }
                .launchIn(this)

            binding.clickAreaVienna.clicks()
                .mapNotNull { viewModel.stateFlow().value.vienna }
                .onEach { viewModel.dispatch(Action.Reload) }
                .launchIn(this)

            // Reload the data
            merge(
                binding.swipeRefresh.refreshes(),
                viewModel.stateFlow().map { state -> state.user }.distinctUntilChanged(),
                refreshChannel
            )
                .filter { isResumed }
                .map { viewModel.stateFlow().value }
                .flatMapLatest { state ->
                    if (state.user == null) {
                        reloadAnonymousData(state.selectedTimePeriod, state.dailyGoal)
                        emptyFlow<WorkInfo>()
                    } else {
                        viewModel.syncWorkInfo()
                    }
                }
                .filter { workInfo -> workInfo.state.isFinished }
                .flatMapLatest { workInfo -> flowOf(workInfo) }
                .flatMapLatest { workInfo ->
                    if (workInfo.state == WorkInfo.State.FAILED) viewModel.syncWorkInfo() else flowOf(workInfo)
                }
                .filter { workInfo -> workInfo.state == WorkInfo.State.SUCCEEDED }
                .map { Action.IsLoading(false) }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            viewModel.stateFlow()
                .map { state -> state.isLoading }
                .onEach(binding.swipeRefresh::setRefreshing)
                .launchIn(this)

            combine(
                viewModel.stateFlow().mapNotNull { state -> state.steps }.distinctUntilChanged(),
                viewModel.stateFlow().mapNotNull { state -> state.dailyGoal }.distinctUntilChanged()
            ) { steps, dailyGoal -> steps to dailyGoal }
                .onEach { (steps, dailyGoal) ->
                    binding.tvSteps.text = steps.formatInteger()
                    binding.scrollView.visibility = View.VISIBLE
                    val remainingSteps = dailyGoal - steps
                    binding.tvGoalMessage.text =
                        if (remainingSteps > 0) getString(R.string.success_steps_until_daily_goal).format(remainingSteps.formatInteger())
                        else getString(2132018453)
                }
                .launchIn(this)

            viewModel.stateFlow()
                .map { state -> state.user }
                .distinctUntilChanged()
                .onEach { user ->
                    binding.layoutUnauthenticated.root.visibility = if (user == null) View.VISIBLE else View.GONE
                }
                .launchIn(this)

            viewModel.effects()
                .onEach { effect -> viewModel.dispatch(Action.Reload) }
                .launchIn(this)
        }
    }

    private suspend fun reloadAnonymousData(selectedTimePeriod: SelectedTimePeriod, emptyResult: Int) {
        val accessResult = GoogleFit.requestAccessSilent(requireContext())
        if (accessResult !is GoogleFit.AccessResult.Granted) {
            if (accessResult is GoogleFit.AccessResult.Failure) {
                ErrorLogger.log(accessResult.error)
            }
            return
        }

        val startDate = when (selectedTimePeriod.selectedTab) {
            SelectedTab.DAY -> LocalDate.now()
            SelectedTab.WEEK -> LocalDate.now().minusWeeks(1)
            SelectedTab.MONTH -> LocalDate.now().minusMonths(1)
            SelectedTab.YEAR -> LocalDate.now().minusYears(1)
        }
        val stepsResult = GoogleFit.getSteps(requireContext(), accessResult.account, startDate, LocalDate.now())
        val steps = if (stepsResult is GoogleFit.DataResult.Success) stepsResult.data else null

        steps?.values?.let { values ->
            val result = values.sumOf { v -> v.toInt() }
            binding.tvSteps.text = result.formatInteger()
            binding.scrollView.visibility = View.VISIBLE

            // Update info message
            binding.tvDescription.text =
                when (selectedTimePeriod.selectedTab) {
                    SelectedTab.DAY -> getString(2132018569)
                    SelectedTab.WEEK -> getString(2132018571)
                    SelectedTab.MONTH -> getString(2132018568)
                    SelectedTab.YEAR -> getString(2132018572)
                }
            binding.tvGoalMessage.apply {
                visibility = if (selectedTimePeriod.selectedTab != SelectedTab.DAY) View.INVISIBLE else View.VISIBLE

                val remainingSteps = emptyResult - result
                text =
                    if (remainingSteps > 0) getString(R.string.success_steps_until_daily_goal).format(remainingSteps.formatInteger())
                    else getString(2132018453)
            }

            viewModel.dispatch(Action.IsLoading(false))
        } ?: anError(this, Throwable("Error loading google fit data for anonymous user"), null)
    }

    //region Lifecycle
    override fun onResume() {
        super.onResume()
        refreshChannel.tryEmit(Unit)
        viewModel.dispatch(Action.CheckUserLoggedIn)
    }

    override fun onStop() {
        super.onStop()
        viewModel.dispatch(Action.IsLoading(false))
    }
    //endregion


    //region Permissions
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    //endregion
}
