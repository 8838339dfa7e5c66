/*
 * Shows challenge ranks as a ListAdapter, so submitted lists are diffed by the callback below
 * before rows are rebound; each row reuses the leaderboard item layout.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.databinding.ItemLeaderboardBinding
import coil.ImageLoader
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.challenges.UserRank
import com.galvovik.wienzufuss.utils.divideByThousand
import com.galvovik.wienzufuss.utils.formatDecimal

/** The ranking of a challenge: place, avatar, name and kilometres of each user. */
class RankingAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<UserRank, RankingAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: ItemLeaderboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userRank = getItem(position)
        with(holder.binding) {
            tvPlace.text = "${userRank.position}."
            tvUsername.text = userRank.username
            // Set on every bind because the item layout is shared with the leaderboard, and this
            // list shows a distance instead.
            tvStepsTitle.setText(R.string.challenge_distance)
            tvSteps.text = root.context.getString(R.string.distance_km, userRank.distance.divideByThousand().formatDecimal())
            ivUserLogo.load(userRank.picture, imageLoader) {
                // Placeholder and error share the user icon, so rows without a loadable picture
                // still show an avatar.
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UserRank>() {
            // Rows with the same id are treated as the same user; equality of the whole value
            // decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: UserRank, newItem: UserRank) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserRank, newItem: UserRank) = oldItem == newItem
        }
    }
}
