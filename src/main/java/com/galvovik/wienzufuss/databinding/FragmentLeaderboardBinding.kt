/*
 * Binds the leaderboard screen: inside a ConstraintLayout root it finds the RecyclerView and then
 * the title text, throwing a NullPointerException that names the first absent id.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import androidx.viewbinding.ViewBinding

class FragmentLeaderboardBinding(
    private val root: ConstraintLayout,
    val rvLeaderboard: RecyclerView,
    val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun bind(view: View): FragmentLeaderboardBinding {
            val rvLeaderboardId = R.id.rvLeaderboard
            val rvLeaderboard = ViewBindings.findChildViewById<RecyclerView>(view, rvLeaderboardId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rvLeaderboardId)}")

            // tvTitle is also an id in the FAQ element layout; that does no harm because lookups
            // are scoped to the view passed to bind.
            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            // The cast is separate and last, so a wrong root type shows up only once both ids are
            // present.
            val rootView = view as ConstraintLayout

            return FragmentLeaderboardBinding(
                root = rootView,
                rvLeaderboard = rvLeaderboard,
                tvTitle = tvTitle
            )
        }
    }
}
