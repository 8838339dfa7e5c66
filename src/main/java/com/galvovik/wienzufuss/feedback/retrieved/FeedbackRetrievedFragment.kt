/*
 * Shows a screen with a return button and sets up the shared app bar for it. On view creation, one
 * coroutine in the view lifecycle scope sets the app bar title and its back-button state, then
 * collects the button's clicks. Each click navigates up one destination, and the collection ends
 * when the view is destroyed.
 */
package com.galvovik.wienzufuss.feedback.retrieved

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.databinding.FragmentFeedbackRetrievedBinding
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

class FeedbackRetrievedFragment : BaseFragment(contentLayoutId = R.layout.fragment_feedback_retrieved) {

    private val binding by viewBinding(FragmentFeedbackRetrievedBinding::bind)
    /**
     * Resolved lazily on the first click, after the fragment is attached.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // If no main app bar is found, this setup is skipped and the button still works.
            this@FeedbackRetrievedFragment.findMainAppBar()
                ?.run {
                    setTitle(getString(R.string.feedback_title))
                    applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                }

            binding.btnReturn
                .clicks()
                .onEach {
                    navController.navigateUp()
                }
                .launchIn(this)
        }
    }
}
