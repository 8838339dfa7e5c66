package com.galvovik.wienzufuss.ranking.challenges

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the challenge list's view holders: binds one list item and its click callback. */
abstract class ChallengeListViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Header holders ignore onClick, while challenge holders pass it the challenge id.
     */
    abstract fun bind(item: T, onClick: ((Int) -> Unit)?)
}
