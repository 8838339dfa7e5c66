/*
 * Feeds a RecyclerView a mixed list of section headers and challenge cards. ListAdapter diffs each
 * submitted list with diffCallback. getItemViewType maps each item kind to 0 or 1, and
 * onCreateViewHolder inflates the matching layout and builds its binding by hand from the child
 * views. onBindViewHolder then passes the item and the optional click callback to the holder. The
 * view type numbers used in getItemViewType and onCreateViewHolder must stay in step.
 */
package com.galvovik.wienzufuss.ranking.challenges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galvovik.wienzufuss.databinding.ItemChallengeHeaderBinding
import com.galvovik.wienzufuss.databinding.ItemChallengeBinding
import java.io.InvalidObjectException

/**
 * onItemClick receives the id of a tapped challenge through ChallengeClickListener; when it is
 * null, taps on cards do nothing.
 */
class ChallengeAdapter(
    private val onItemClick: ((Int) -> Unit)? = null,
) :
    ListAdapter<ChallengeListItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<ChallengeListItem>() {
                // Uses the items' equals; both subtypes are data classes, so this compares the
                // wrapped challenge or the header's title id.
                override fun areContentsTheSame(
                    oldItem: ChallengeListItem,
                    newItem: ChallengeListItem
                ) =
                    oldItem == newItem

                // Rows count as the same by challenge id for cards and by string resource id for
                // headers, so an edited challenge with an unchanged id is rebound in place rather
                // than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: ChallengeListItem,
                    newItem: ChallengeListItem
                ) =
                    when {
                        oldItem is ChallengeListItem.ChallengeItem && newItem is ChallengeListItem.ChallengeItem -> {
                            oldItem.challenge.id == newItem.challenge.id
                        }
                        oldItem is ChallengeListItem.ChallengeHeader && newItem is ChallengeListItem.ChallengeHeader -> {
                            oldItem.title == newItem.title
                        }
                        else -> {
                            // A header and a card are never the same item, so a change of kind at
                            // a position is handled as a removal plus an insertion.
                            false
                        }
                    }
            }
    }

    /**
     * The when covers every subtype of the sealed class, so adding a subtype fails to compile here
     * until it gets a number; onCreateViewHolder then needs a branch for that number too.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ChallengeListItem.ChallengeHeader -> 0
            is ChallengeListItem.ChallengeItem -> 1
        }

    /**
     * Type erasure means this cast is not checked at runtime; each holder's bind checks the item's
     * subtype itself and throws if it gets the wrong one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChallengeListViewHolder<ChallengeListItem>).bind(getItem(position), onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the returned view itself;
                // the parent is still passed so the layout params are resolved.
                val view = inflater.inflate(R.layout.item_challenge_header, parent, false)
                val tvChallengeHeader: TextView = view.requireView(R.id.tvChallengeHeader)
                // The cast assumes the header layout's root is a ConstraintLayout; any other root
                // throws ClassCastException.
                val headerBinding =
                    ItemChallengeHeaderBinding(
                        view as ConstraintLayout,
                        tvChallengeHeader,
                    )
                ChallengeHeaderViewHolder(headerBinding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_challenge, parent, false)
                // Each lookup throws at creation time, naming the missing id, so a broken layout
                // fails here instead of later during bind.
                val circleChallenge: CircularProgressIndicator = view.requireView(R.id.circleChallenge)
                val tvChallengeGoal: TextView = view.requireView(R.id.tvChallengeGoal)
                val tvChallengeGoalDetail: TextView = view.requireView(R.id.tvChallengeGoalDetail)
                val tvChallengePlace: TextView = view.requireView(R.id.tvChallengePlace)
                // These views are required by the layout but not kept in the binding
                view.requireView<TextView>(R.id.tvChallengePlaceName)
                view.requireView<TextView>(R.id.tvChallengeTimeframe)
                val tvChallengeTimeframeDetail: TextView = view.requireView(R.id.tvChallengeTimeframeDetail)
                val tvChallengeTitle: TextView = view.requireView(R.id.tvChallengeTitle)
                val tvChallengeUserDistance: TextView = view.requireView(R.id.tvChallengeUserDistance)
                val tvChallengeUserDistanceDetail: TextView = view.requireView(R.id.tvChallengeUserDistanceDetail)
                // The root must be a MaterialCardView, and the arguments must follow the order of
                // the binding's constructor parameters.
                val challengeBinding =
                    ItemChallengeBinding(
                        view as MaterialCardView,
                        circleChallenge,
                        tvChallengeGoal,
                        tvChallengeGoalDetail,
                        tvChallengePlace,
                        tvChallengeTimeframeDetail,
                        tvChallengeTitle,
                        tvChallengeUserDistance,
                        tvChallengeUserDistanceDetail
                    )

                ChallengeViewHolder(challengeBinding)
            }
            else -> {
                // Reached only if getItemViewType returns a number that has no branch here.
                throw InvalidObjectException("Make sure to pass in all viewTypes!")
            }
        }

    // Looks up a child view that the layout must contain and fails with its resource name otherwise
    private fun <T : View> View.requireView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
