/*
 * Paged leaderboard rows: a PagingDataAdapter receives PagingData pages, diffs them by the
 * callback below and binds each loaded user into the shared leaderboard item layout, loading
 * avatars through the injected image loader.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.databinding.ItemLeaderboardBinding
import coil.ImageLoader
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import com.galvovik.wienzufuss.utils.formatInteger

/** The pages of the full leaderboard: place, avatar, name and steps of each user. */
class LeaderboardAdapter(
    private val imageLoader: ImageLoader
) : PagingDataAdapter<LeaderboardUser, LeaderboardAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: ItemLeaderboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem returns null for a placeholder whose page has not loaded yet; such a row is left
         * unbound.
         */
        val user = getItem(position) ?: return
        with(holder.binding) {
            tvPlace.text = "${user.position}."
            tvUsername.text = user.username
            tvSteps.text = user.steps.toInt().formatInteger()
            ivUserLogo.load(user.picture, imageLoader) {
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LeaderboardUser>() {
            // The same id means the same user; full equality decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: LeaderboardUser, newItem: LeaderboardUser) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: LeaderboardUser, newItem: LeaderboardUser) = oldItem == newItem
        }
    }
}
