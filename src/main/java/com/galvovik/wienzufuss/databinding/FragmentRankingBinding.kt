/*
 * Declares typed references for the ranking overview. These are cards for daily goal, city,
 * district and challenges, a circular daily-goal progress indicator, three nested active-challenge
 * bindings and an unauthenticated layout binding.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.galvovik.wienzufuss.ranking.RankingFragmentViewBinder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The first, second and third challenge bindings are fixed properties, so exactly three slots are
 * exposed; there is no list.
 */
class FragmentRankingBinding(
    val cardViewChallenges: MaterialCardView,
    val cardViewCity: MaterialCardView,
    val cardViewDailyGoal: MaterialCardView,
    val cardViewDistrict: MaterialCardView,
    val challengeFirst: LayoutActiveChallengeBinding,
    val challengeSecond: LayoutActiveChallengeBinding,
    val challengeThird: LayoutActiveChallengeBinding,
    val layoutUnauthenticated: LayoutUnauthenticatedBinding,
    val nestedScrollView: NestedScrollView,
    val progressCircleDailyGoal: CircularProgressIndicator,
    val swipeRefresh: SwipeRefreshLayout,
    val tvChallengeNoneJoined: TextView,
    val tvCityPlace: TextView,
    val tvCitySubtext: TextView,
    val tvDailyGoal: TextView,
    val tvDailyGoalProgress: TextView,
    val tvDailyGoalSubtext: TextView,
    val tvDistrict: TextView,
    val tvDistrictPlace: TextView,
    val tvDistrictSubtext: TextView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = swipeRefresh

    companion object {
        /**
         * Construction is delegated to RankingFragmentViewBinder, which takes the root view and
         * returns the finished binding, whose root is swipeRefresh.
         */
        fun bind(view: View): FragmentRankingBinding = RankingFragmentViewBinder(view)
    }
}
