/*
 * Shows the detail screen for one challenge. The challenge ID from the navigation arguments is
 * handed to a Koin-built view model. Once the view exists, the fragment connects view-model state,
 * one-off effects, app bar events, swipe-to-refresh and leaderboard clicks to small handler and
 * renderer objects. Each of those objects is given the fragment itself and works through its
 * internal members. State is split into the challenge and the loading flag, and each part is
 * rendered only when it changes.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import coil.ImageLoader
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.utils.showAlertDialog
import com.galvovik.wienzufuss.databinding.FragmentChallengesDetailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import android.os.Bundle
import android.view.View

class ChallengesDetailFragment : Fragment(R.layout.fragment_challenges_detail) {


    internal val binding: FragmentChallengesDetailBinding by viewBinding(ChallengesDetailFragmentViewBinder)

    private val navArgs: ChallengesDetailFragmentArgs by navArgs()
    internal val navController: NavController by lazy(ChallengesDetailFragmentNavControllerLookup(this))
    /**
     * Koin builds the view model with challengeID as its parameter. Because navArgs is read here,
     * the arguments bundle must exist when viewModel is first touched.
     */
    internal val viewModel: ChallengesDetailViewModel by viewModel {
        parametersOf(navArgs.challengeID)
    }

    private val okHttpClient: OkHttpClient by inject()
    /**
     * Built on first access and then reused. Image requests share the injected OkHttpClient.
     * requireContext throws if that first access happens while the fragment is detached.
     */
    internal val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(requireContext())
            .okHttpClient(okHttpClient)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every collector below is launched as a child of this coroutine, so all of them stop
        // together when the view lifecycle's scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // If there is no main app bar, title and app bar event handling are skipped, but the
            // rest of the wiring still runs.
            findMainAppBar()?.let { mainAppBar ->
                mainAppBar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK_AND_CANCEL)
                mainAppBar.setTitle(getString(R.string.challenges_title))
                mainAppBar.events.onEach(ChallengesDetailFragmentAppBarEventHandler(this@ChallengesDetailFragment))
                    .launchIn(this)
            }


            // distinctUntilChanged compares challenges by equality, so a challenge equal to the
            // last one is not rendered again.
            viewModel.stateFlow().map { it.challenge }.distinctUntilChanged()
                .onEach(ChallengesDetailFragmentChallengeRenderer(this@ChallengesDetailFragment)).launchIn(this)


            binding.swipeRefreshChallenges.refreshes()
                .onEach(ChallengesDetailFragmentRefreshHandler(this@ChallengesDetailFragment)).launchIn(this)

            viewModel.stateFlow().map { it.isLoading }.distinctUntilChanged()
                .onEach(ChallengesDetailFragmentRefreshingRenderer(this@ChallengesDetailFragment)).launchIn(this)

            viewModel.effects
                .onEach(ChallengesDetailFragmentEffectHandler(this@ChallengesDetailFragment)).launchIn(this)

            binding.tvGoToLeaderboard.clicks()
                .onEach(ChallengesDetailFragmentLeaderboardClickHandler(this@ChallengesDetailFragment)).launchIn(this)
        }
    }

    /**
     * Asks the user to confirm leaving the challenge. OK runs the leave confirmation, and Cancel
     * only closes the dialog. If there is no context, no dialog is shown.
     */
    internal fun showParticipateDialog() {
        context?.showAlertDialog(
            titleRes = R.string.challenge_leave_title,
            messageRes = R.string.challenge_leave_message,
            positiveButtonRes = R.string.alert_dialog_ok,
            positiveButtonAction = ChallengesDetailFragmentLeaveConfirmation(this),
            negativeButtonRes = R.string.alert_dialog_cancel
        )

    }
}
