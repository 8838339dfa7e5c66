/*
 * Click handler that expands or collapses one FAQ entry in place. It keeps the FaqHeaderViewHolder
 * it was built with and, for type 0, flips the answer between VISIBLE and GONE, then picks the
 * arrow icon from the new state; any other type does nothing.
 */
package com.galvovik.wienzufuss.settings.faq

import android.view.View
import androidx.core.content.ContextCompat
import com.galvovik.wienzufuss.R

class FaqClickListener(target: FaqHeaderViewHolder, private val type: Int) : View.OnClickListener {

    private val target: FaqHeaderViewHolder = target

    override fun onClick(v: View) {
        when (type) {
            // toggles the answer of a FAQ entry and updates its arrow
            0 -> {
                val holder = target
                holder.binding.run {
                    tvAnswer.visibility = if (tvAnswer.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // Visibility is read after the flip, so an answer that is now shown gets the
                    // up arrow.
                    ivArrow.setImageDrawable(
                        ContextCompat.getDrawable(ivArrow.context, if (tvAnswer.visibility == View.VISIBLE) {
                            R.drawable.ic_arrow_up
                        } else {
                            R.drawable.ic_arrow_down
                        })
                    )
                }
            }
        }
    }
}
