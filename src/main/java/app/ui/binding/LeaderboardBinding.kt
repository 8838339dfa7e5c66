package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import viewbinding.ViewBinding

class LeaderboardBinding(
    val rvLeaderboard: RecyclerView,
    val tvTitle: TextView,
) : ViewBinding {
    companion object {
        fun bind(view: View): LeaderboardBinding {
            val rvLeaderboardId = R.id.rvLeaderboard
            val rvLeaderboard = ViewBindings.findChildViewById<RecyclerView>(view, rvLeaderboardId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rvLeaderboardId)}")

            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            // The root has to be a ConstraintLayout, although it is not kept
            val rootView = view as ConstraintLayout

            return LeaderboardBinding(
                rvLeaderboard = rvLeaderboard,
                tvTitle = tvTitle
            )
        }
    }
}
