/*
 * Shows a section header row. bind sets the header text from the item's string resource id and
 * throws for any item that is not a ChallengeHeader. The click callback is ignored.
 */
package com.galvovik.wienzufuss.ranking.challenges

import com.galvovik.wienzufuss.databinding.ItemChallengeHeaderBinding

class ChallengeHeaderViewHolder(
    private val binding: ItemChallengeHeaderBinding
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
