/*
 * Shows the user's step successes for a chosen time period, wiring the tab bar, the period arrows,
 * the login button and the map click areas into flows that feed actions to SuccessesViewModel.
 * Reloading has its own pipeline: swipe refreshes, user changes, period changes and resume pings
 * are merged and kept only while the fragment is resumed, then go through a permission check, a
 * health upload, a retry stage and finally a reload dispatch. Rendering reads the view model's
 * state flow, and the anonymous path reads step counts straight from Google Fit. All flows are
 * collected in one coroutine that starts once the view reaches STARTED.
 */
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
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.consent.ConsentDialogFragment
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.successes.SuccessesViewModel.Action
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.databinding.FragmentSuccessesBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.material.tabSelectionEvents
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import timber.log.Timber

/**
 * Helper classes named SuccessesFragment* receive this fragment as a parameter, so members they
 * need are internal rather than private.
 */
class SuccessesFragment : BaseFragment(R.layout.fragment_successes) {

    /**
     * The binding is bound to the inflated R.layout.fragment_successes view, so it is only usable
     * between onViewCreated and view destruction.
     */
    internal val binding by viewBinding(FragmentSuccessesBinding::bind)
    internal val viewModel by viewModel<SuccessesViewModel>()
    /**
     * This is a Lazy object, not a delegate, so callers read it through .value; it resolves the
     * activity's navHost controller, unlike navController below, which belongs to this fragment.
     */
    internal val mainNavController = lazy { requireActivity().findNavController(R.id.navHost) }
    private val navController by lazy { findNavController() }
    private val navArgs: SuccessesFragmentArgs by navArgs()

    /**
     * With a one-slot extra buffer and DROP_OLDEST, tryEmit never fails or suspends, and pings
     * arriving while the collector is busy collapse into one pending refresh; there is no replay,
     * so a ping emitted before anything collects is lost.
     */
    private val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, and the launcher's result
        // callback ignores the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // The dialog's callback dispatches Reload, so data is fetched again once the consent
        // choice has been made.
        if (trackingManager.consent.isAnalyticsStored.not()) {
            ConsentDialogFragment.show(this) {
                viewModel.dispatch(Action.Reload)
            }
        }

        // Tab initial selection
        navArgs.interval?.let { interval ->
            when (interval) {
                // Tab indices 0 to 3 follow the order DAY, WEEK, MONTH, YEAR; each branch spans
                // six units back to today, e.g. with today on the 10th the DAY range is the 4th to
                // the 10th.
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

        // Every launchIn(this) below makes a child of this coroutine, so all collectors are
        // suspended below STARTED and cancelled together with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Configure and acquire toolbar
            findMainAppBar()?.apply {
                // The app bar belongs to the activity, so its state and title are set again each
                // time this block runs; share clicks come from its events stream.
                applyState(MainAppBarConfig.TOOLBAR_WITH_CANCEL)
                setTitle(getString(R.string.bnv_success))
                events.onEach(
                    SuccessesFragmentShareClickHandler(this@SuccessesFragment)
                ).launchIn(this@launchWhenStarted)
            }

            // Tab controls
            SuccessesFragmentTabPeriodActionFlow(
                this@SuccessesFragment,
                SuccessesFragmentTabSelectedFlow(
                    binding.tabLayout.tabSelectionEvents()
                        .onEach(SuccessesFragmentTabSelectionTracker(this@SuccessesFragment))
                )
            )
                .onEach(SuccessesFragmentTabPeriodDispatcher(viewModel))
                .launchIn(this)

            // Arrow back & forth
            // Arrow back & forth
            SuccessesFragmentPreviousPeriodActionFlow(
                SuccessesFragmentPreviousPeriodFlow(
                    this@SuccessesFragment,
                    binding.ivArrowBack.clicks().onEach(SuccessesFragmentArrowBackClickTracker(this@SuccessesFragment))
                )
            )
                .onEach(SuccessesFragmentPreviousPeriodDispatcher(viewModel))
                .launchIn(this)

            // This mirrors the back-arrow chain, with the forward arrow, its tracker and the
            // next-period dispatcher.
            SuccessesFragmentNextPeriodActionFlow(
                SuccessesFragmentNextPeriodFlow(
                    this@SuccessesFragment,
                    binding.ivArrowForward.clicks().onEach(SuccessesFragmentArrowForwardClickTracker(this@SuccessesFragment))
                )
            )
                .onEach(SuccessesFragmentNextPeriodDispatcher(viewModel))
                .launchIn(this)

            // Because the trackers run as earlier onEach stages, each click is tracked before its
            // handler runs, here and on the map areas.
            binding.layoutUnauthenticated.btnLogin.clicks()
                .onEach(SuccessesFragmentLoginClickTracker(this@SuccessesFragment))
                .onEach(SuccessesFragmentLoginClickHandler(this@SuccessesFragment))
                .launchIn(this)

            // Entire map areas (vienna or district)
            SuccessesFragmentDistrictClickUserFlow(this@SuccessesFragment, binding.clickAreaDistrict.clicks())
                .onEach(SuccessesFragmentDistrictClickHandler(this@SuccessesFragment))
                .launchIn(this)

            // This works like the district area: the click flow gets the fragment and passes each
            // event to its Vienna handler.
            SuccessesFragmentViennaClickUserFlow(this@SuccessesFragment, binding.clickAreaVienna.clicks())
                .onEach(SuccessesFragmentViennaClickHandler(this@SuccessesFragment))
                .launchIn(this)

            // Reload the data: permission check -> health upload (retried after a new sign-in) -> reload
            val refreshes = merge(
                NotLoadingFilterFlow(this@SuccessesFragment, binding.swipeRefresh.refreshes()).map { },
                viewModel.stateFlow().map { state -> state.user }.distinctUntilChanged().map { },
                SelectedTimePeriodFlow(viewModel.stateFlow()).distinctUntilChanged().map { },
                refreshChannel
            )
                .filter { isResumed }
            // Refreshes count only if isResumed holds when they are emitted. transformLatest
            // cancels an unfinished permission check or upload whenever a newer refresh or result
            // arrives, so only the latest request reaches the upload stage.
            val uploads = BooleanFilterFlow(
                SuccessesFragmentLoadingStartFlow(this@SuccessesFragment, refreshes)
                    .transformLatest(SuccessesFragmentPermissionCheckTransform(this@SuccessesFragment))
            )
                .transformLatest(SuccessesFragmentHealthUploadTransform(this@SuccessesFragment))
            // The retry transform is also latest-only, so a new finished-work value abandons any
            // retry still running before a reload action is built.
            SuccessesFragmentReloadActionFlow(
                SuccessesFragmentFinishedWorkFlow(uploads)
                    .transformLatest(SuccessesFragmentFailedUploadRetryTransform(this@SuccessesFragment))
            )
                .onEach(SuccessesFragmentReloadDispatcher(viewModel))
                .launchIn(this)

            // distinctUntilChanged redraws the swipe spinner only when the loading flag actually
            // flips.
            SuccessesFragmentIsLoadingFlow(viewModel.stateFlow())
                .distinctUntilChanged()
                .onEach(SuccessesFragmentRefreshingRenderer(binding.swipeRefresh))
                .launchIn(this)

            // combine emits nothing until both health data and ranking have produced a value;
            // after that, a change in either re-renders the pair.
            combine(
                HealthUiDataNotNullFlow(viewModel.stateFlow()).distinctUntilChanged(),
                RankingNotNullFlow(viewModel.stateFlow()).distinctUntilChanged(),
                SuccessesFragmentHealthRankingPairer()
            )
                .onEach(SuccessesFragmentHealthRankingRenderer(this@SuccessesFragment))
                .launchIn(this)

            // The logged-in state is rendered only when it changes, not on every state emission.
            UserLoggedInFlow(viewModel.stateFlow())
                .distinctUntilChanged()
                .onEach(SuccessesFragmentLoggedInRenderer(this@SuccessesFragment))
                .launchIn(this)

            // Effects go to one handler that has this fragment, so they can touch views and
            // navigation.
            viewModel.effects()
                .onEach(SuccessesFragmentEffectHandler(this@SuccessesFragment))
                .launchIn(this)
        }
    }

    /**
     * Each collection runs the producer anew with this fragment, so every refresh asks for the
     * Google account permissions again.
     */
    internal fun checkGoogleAccountPermissions(): Flow<Boolean> =
        callbackFlow(SuccessesFragmentGoogleAccountPermissionsProducer(this))

    /**
     * When silent access does not succeed, the method returns without touching the views; only a
     * SignInError result gets logged.
     */
    internal suspend fun reloadAnonymousData(selectedTimePeriod: SelectedTimePeriod, dailyGoalSteps: Int) {
        val accessResult = GoogleFit.requestAccessSilent(requireContext())
        if (accessResult !is GoogleFit.SignInResult.SignInSuccess) {
            if (accessResult is GoogleFit.SignInResult.SignInError) {
                Timber.e(accessResult.throwable)
            }
            return
        }

        // This range differs from the initial tab selection: DAY covers only today, and WEEK
        // starts one week back, e.g. today the 15th gives the 8th to the 15th.
        val startDate = when (selectedTimePeriod.selectedTab) {
            SelectedTab.DAY -> LocalDate.now()
            SelectedTab.WEEK -> LocalDate.now().minusWeeks(1)
            SelectedTab.MONTH -> LocalDate.now().minusMonths(1)
            SelectedTab.YEAR -> LocalDate.now().minusYears(1)
        }
        val stepsResult = GoogleFit.getSteps(requireContext(), accessResult.account, startDate, LocalDate.now())
        // Any result other than FitSuccess turns into null here, which sends control to the
        // showError branch.
        val steps = if (stepsResult is GoogleFit.FitResult.FitSuccess) stepsResult.data else null

        // Values are converted to Int and summed; a present but empty values list sums to 0 and
        // still counts as success.
        steps?.values?.let { values ->
            val result = values.sumOf { v -> v.toInt() }
            binding.tvSteps.text = result.formatInteger()
            binding.scrollView.visibility = View.VISIBLE

            // Update info message
            binding.tvStepsToday.text =
                when (selectedTimePeriod.selectedTab) {
                    SelectedTab.DAY -> getString(R.string.text_steps_anonymous_today)
                    SelectedTab.WEEK -> getString(R.string.text_steps_anonymous_week)
                    SelectedTab.MONTH -> getString(R.string.text_steps_anonymous_month)
                    SelectedTab.YEAR -> getString(R.string.text_steps_anonymous_year)
                }
            binding.tvStepsUntilDailyGoal.apply {
                // INVISIBLE keeps the view's layout space, so hiding it on non-DAY tabs does not
                // shift the layout.
                visibility = if (selectedTimePeriod.selectedTab != SelectedTab.DAY) View.INVISIBLE else View.VISIBLE

                // With a goal of 10000 and 7500 steps the text reads 2500 remaining; at 10000
                // steps or more the difference is zero or less and the goal-reached text appears.
                val remainingSteps = dailyGoalSteps - result
                text =
                    if (remainingSteps > 0) getString(R.string.success_steps_until_daily_goal).format(remainingSteps.formatInteger())
                    else getString(R.string.success_daily_goal_reached)
            }

            // Loading is cleared here only on the success path; error and early-return paths leave
            // it to other dispatches.
            viewModel.dispatch(Action.IsLoading(false))
        } ?: showError(Throwable("Error loading google fit data for anonymous user"), null)
    }

    //region Lifecycle
    override fun onResume() {
        super.onResume()
        // This ping joins the merged refresh stream, so each return to the screen triggers the
        // upload and reload pipeline.
        refreshChannel.tryEmit(Unit)
        viewModel.dispatch(Action.CheckUserLoggedIn)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the loading flag on stop keeps a spinner from staying active for work that was
        // cancelled with the started-state collectors.
        viewModel.dispatch(Action.IsLoading(false))
    }
    //endregion


    //region Permissions
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    //endregion
}
