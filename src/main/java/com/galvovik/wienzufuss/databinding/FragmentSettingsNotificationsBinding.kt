/*
 * Binds the notification settings screen: a SwipeRefreshLayout and the notification list, both
 * found below a FrameLayout root. bind throws a NullPointerException naming the first of the two
 * ids it cannot find.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentSettingsNotificationsBinding(
    private val root: FrameLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val notificationRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        fun bind(view: View): FragmentSettingsNotificationsBinding {
            val swipeRefreshId = R.id.swipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, swipeRefreshId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(swipeRefreshId)}")

            val notificationRecyclerViewId = R.id.notificationRecyclerView
            // The list is searched from the root, not only inside swipeRefresh, so it is found
            // wherever it sits below the root.
            val notificationRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, notificationRecyclerViewId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(notificationRecyclerViewId)}")

            // The FrameLayout cast runs last, once both views have been found.
            return FragmentSettingsNotificationsBinding(
                root = view as FrameLayout,
                swipeRefresh = swipeRefresh,
                notificationRecyclerView = notificationRecyclerView
            )
        }
    }
}
