/*
 * Binds the feedback screen's rating bar, note field and send button to FeedbackViewModel. Each
 * user input becomes a dispatched action, and the view model's state and effect flows drive the
 * views back. All collectors run inside one coroutine on the view lifecycle scope, so they stop
 * when the view is destroyed. Two collectors write the send button's enabled flag: one reacts to
 * stars and note, the other to loading.
 */
package com.galvovik.wienzufuss.feedback

import android.os.Bundle
import android.view.View
import com.galvovik.wienzufuss.base.ui.showError
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentFeedbackBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.ratingChanges
import reactivecircus.flowbinding.android.widget.textChanges
import com.galvovik.wienzufuss.main.findMainAppBar

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback) {
    private val binding by viewBinding(FragmentFeedbackBinding::bind)
    private val navController by lazy { findNavController() }
    private val viewModel: FeedbackViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // If findMainAppBar returns null, setting the title and the toolbar state is skipped.
            findMainAppBar()?.run {
                setTitle(getString(R.string.feedback_title))
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            }
            // ratingChanges emits a Float, and toInt truncates it, so 3.5 becomes 3.
            binding.ratingBar.ratingChanges()
                .onEach { viewModel.dispatch(FeedbackViewModel.Action.OnRatingChange(it.toInt())) }
                .launchIn(this)
            binding.etFeedback.textChanges()
                .debounce(300)
                .onEach { viewModel.dispatch(FeedbackViewModel.Action.OnNoteChange(it.toString())) }
                .launchIn(this)
            binding.btnSend.clicks()
                .onEach { viewModel.dispatch(FeedbackViewModel.Action.OnSubmit) }
                .launchIn(this)
            // Sending needs a rating and a non-empty note
            combine(
                viewModel.stateFlow().map { it.stars }.distinctUntilChanged(),
                viewModel.stateFlow().map { it.note }.distinctUntilChanged(),
                ){ stars, note ->
                stars != null && note?.isNotEmpty() == true
            }.onEach {
                binding.btnSend.isEnabled = it
            }.launchIn(this)
            viewModel.stateFlow().map { it.isLoading }.distinctUntilChanged().onEach { loading ->
                findMainAppBar()?.setLoading(loading)
                binding.ratingBar.isEnabled = !loading
                binding.etFeedback.isEnabled = !loading
                // The rule is recomputed from currentState because the combine collector only
                // re-emits when stars or note change. Without this, the button would stay disabled
                // once loading ends.
                binding.btnSend.isEnabled = !loading && viewModel.currentState.run { stars != null && note?.isNotEmpty() == true }
            }.launchIn(this)
            viewModel.effects().onEach { effect ->
                when (effect) {
                    is FeedbackViewModel.Effect.FeedbackSent -> {
                        // A successful send leaves this screen for the sent screen.
                        navController.navigate(R.id.action_feedback_to_feedback_sent)
                    }
                    is FeedbackViewModel.Effect.ErrorSendingFeedback -> showError(effect.throwable, null)
                }
            }.launchIn(this)
        }
    }
}
