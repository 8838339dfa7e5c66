package com.galvovik.wienzufuss.ranking.challenges

import com.galvovik.wienzufuss.databinding.ChallengeHeaderBinding

class ChallengeHeaderViewHolder(
    private val binding: ChallengeHeaderBinding
) : ChallengeListViewHolder<ChallengeListItem>(binding.root) {

    override fun bind(item: ChallengeListItem, onClick: ((Int) -> Unit)?) {
        when (item) {
            is ChallengeListItem.ChallengeHeader -> {
                binding.tvChallengeHeader.setText(item.title)
            }

            else -> {
                throw Exception("Wrong item passed to ChallengeHeader")
            }
        }
    }
}
