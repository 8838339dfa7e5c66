package challenge.list

import com.galvovik.wienzufuss.databinding.ItemChallengeHeaderBinding

class ChallengeHeaderViewHolder(
    private val binding: ItemChallengeHeaderBinding
) : RedeemHistoryItem<ChallengeListItem>(binding.root) {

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
