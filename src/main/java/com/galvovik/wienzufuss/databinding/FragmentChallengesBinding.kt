/*
 * Binds the challenges list screen: the root view itself is the SwipeRefreshLayout, and the only
 * lookup is the RecyclerView below it.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

/**
 * There is no separate root field: the swipe refresh layout passed in is both a public property
 * and what getRoot returns.
 */
class FragmentChallengesBinding(
    val swipeRefreshChallenges: SwipeRefreshLayout,
    val rvChallenges: RecyclerView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = swipeRefreshChallenges

    companion object {
        fun bind(view: View): FragmentChallengesBinding {
            val rvChallengesId = R.id.rvChallenges
            // A missing id throws a NullPointerException naming it, before the root is cast.
            val rvChallenges = ViewBindings.findChildViewById<RecyclerView>(view, rvChallengesId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rvChallengesId)}")

            return FragmentChallengesBinding(
                swipeRefreshChallenges = view as SwipeRefreshLayout,
                rvChallenges = rvChallenges
            )
        }
    }
}
