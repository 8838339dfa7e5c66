/*
 * Screen listing fixed FAQ content. Once the view exists, it sets the main app bar's title and
 * toolbar state, attaches a LinearLayoutManager and the injected FaqAdapter to the RecyclerView,
 * then submits a hard-coded list of two sections, each a header followed by three question-answer
 * entries.
 */
package com.galvovik.wienzufuss.settings.faq

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentFaqBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FaqFragment : BaseFragment(R.layout.fragment_faq) {

    private val binding by viewBinding(FragmentFaqBinding::bind)
    /**
     * The adapter comes from the factory in faqModule and is resolved lazily on first use, so this
     * fragment instance keeps one adapter.
     */
    private val adapter by inject<FaqAdapter>()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupToolbar()

            binding.rvFaq.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = this@FaqFragment.adapter
            }


            adapter.submitList(listOf(

                FaqHeader(getString(R.string.faq_steps_title)),
                FaqWrapper(getString(R.string.faq_steps_question_1), getString(R.string.faq_steps_answer_1)),
                FaqWrapper(getString(R.string.faq_steps_question_2), getString(R.string.faq_steps_answer_2)),
                FaqWrapper(getString(R.string.faq_steps_question_3), getString(R.string.faq_steps_answer_3)),

                FaqHeader(getString(R.string.faq_coupons_title)),
                FaqWrapper(getString(R.string.faq_coupons_question_1), getString(R.string.faq_coupons_answer_1)),
                FaqWrapper(getString(R.string.faq_coupons_question_2), getString(R.string.faq_coupons_answer_2)),
                FaqWrapper(getString(R.string.faq_coupons_question_3), getString(R.string.faq_coupons_answer_3)),

                ))
        }
    }

    private fun setupToolbar() {
        // If no main app bar is found, the toolbar is left as it is.
        findMainAppBar()?.let { appBar ->
            appBar.setTitle(getString(R.string.faq_title))
            appBar.applyState(MainAppBarConfig.TOOLBAR)
        }
    }
}
