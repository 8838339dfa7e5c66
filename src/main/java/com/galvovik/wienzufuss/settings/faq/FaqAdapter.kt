/*
 * RecyclerView adapter for the FAQ list that shows two kinds of FaqItem: section headers and
 * question-answer entries. Each item's viewType.type drives onCreateViewHolder, and
 * onBindViewHolder casts the holder to the class created for that type, so the two when blocks
 * must stay paired.
 */
package com.galvovik.wienzufuss.settings.faq

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class FaqAdapter : ListAdapter<FaqItem, RecyclerView.ViewHolder>(FaqDiffCallbacks.diffCallback) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val element = getItem(position)) {
            is FaqHeader -> (holder as FaqElementViewHolder).binding.tvTitle.text = element.header
            is FaqWrapper -> (holder as FaqHeaderViewHolder).binding.run {
                tvQuestion.text = element.question
                tvAnswer.text = element.answer
                // Type 0 is the only case FaqClickListener acts on, and the listener keeps this
                // holder so a tap toggles its answer.
                container.setOnClickListener(FaqClickListener(holder, 0))
            }
            else -> throw Exception("Wrong viewholder to bind")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.TYPE_HEADER.type -> FaqElementViewHolder.of(parent)
            ViewType.TYPE_ELEMENT.type -> FaqHeaderViewHolder.of(parent)
            else -> throw Exception("unknown viewType when creating viewHolder")
        }
}
