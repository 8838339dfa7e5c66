/*
 * Shows the notification history as a list with pull-to-refresh, driven by the view model's state
 * flow. When the view is created, it sets the main app bar's title and back-button state and
 * attaches the injected adapter to the recycler view. Each swipe gesture is sent to the view model
 * as a Reload action, and the list and loading fields of the state are pushed into the adapter and
 * the refresh spinner.
 */
package com.galvovik.wienzufuss.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentSettingsNotificationsBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

class SettingsNotificationFragment : BaseFragment(R.layout.fragment_settings_notifications) {

    /**
     * The lambda clears the recycler view's adapter, so the adapter held by the fragment stops
     * referencing a view that may be destroyed before the fragment.
     */
    private val binding by viewBinding(FragmentSettingsNotificationsBinding::bind) {
        it.notificationRecyclerView.adapter = null
    }

    private val viewModel: SettingsNotificationViewModel by viewModel()
    private val adapter: NotificationHistoryAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        // Every launchIn(this) below runs as a child of this coroutine, so the collectors stop
        // when the view lifecycle scope is cancelled.
        owner.lifecycleScope.launch {
            val mainBar = findMainAppBar()
            mainBar?.setTitle(getString(R.string.pref_account_notifications))
            mainBar?.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            val recyclerView = binding.notificationRecyclerView
            with(recyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@SettingsNotificationFragment.adapter
            }
            val swipeRefresh = binding.swipeRefresh
            // The gesture only dispatches Reload; the spinner is switched off by the isLoading
            // collector below.
            swipeRefresh.refreshes()
                .onEach { viewModel.dispatch(SettingsNotificationViewModel.Action.Reload) }
                .launchIn(this)
            // distinctUntilChanged means a state change that leaves the list equal does not submit
            // it again.
            viewModel.stateFlow
                .map { it.notificationList }
                .distinctUntilChanged()
                .onEach { adapter.submitList(it) }
                .launchIn(this)
            viewModel.stateFlow
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach { swipeRefresh.isRefreshing = it }
                .launchIn(this)
        }
    }
}
