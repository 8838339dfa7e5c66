/*
 * Binds the daily-goal ranking screen, whose only child of note is an included layout bound by
 * LayoutDailyGoalBinding.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentRankingDailyGoalBinding(
    private val root: FrameLayout,
    val layoutDailyGoal: LayoutDailyGoalBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        fun bind(view: View): FragmentRankingDailyGoalBinding {
            val layoutDailyGoalId = R.id.layoutDailyGoal
            // The include is found as a plain View and passed to LayoutDailyGoalBinding.bind, so
            // any error in binding its inner views comes from that call.
            val layoutDailyGoal = ViewBindings.findChildViewById<View>(view, layoutDailyGoalId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(layoutDailyGoalId)}")

            return FragmentRankingDailyGoalBinding(
                root = view as FrameLayout,
                layoutDailyGoal = LayoutDailyGoalBinding.bind(layoutDailyGoal)
            )
        }
    }
}
