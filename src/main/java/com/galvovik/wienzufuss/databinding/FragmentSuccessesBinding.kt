/*
 * Holds the views of a successes screen: a chart, step and distance counters, rankings, tabs,
 * swipe-to-refresh and a nested binding for the logged-out state. The class only stores
 * references. bind returns whatever SuccessesFragmentViewBinder.INSTANCE produces for the view,
 * unchanged.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.galvovik.wienzufuss.successes.SuccessesFragmentViewBinder
import com.galvovik.wienzufuss.successes.chart.SuccessesChart
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/**
 * groupLoggedInElements is a ConstraintLayout Group, so changing its visibility shows or hides
 * every view it references at once. layoutUnauthenticated is a nested binding rather than a single
 * view.
 */
class FragmentSuccessesBinding(
    private val root: ConstraintLayout,
    val chart: SuccessesChart,
    val clickAreaDistrict: View,
    val clickAreaVienna: View,
    val containerChart: ConstraintLayout,
    val contentContainer: LinearLayout,
    val groupLoggedInElements: Group,
    val ivArrowBack: AppCompatImageView,
    val ivArrowForward: AppCompatImageView,
    val layoutUnauthenticated: LayoutUnauthenticatedBinding,
    val scrollView: ScrollView,
    val swipeRefresh: SwipeRefreshLayout,
    val tabLayout: TabLayout,
    val tvDistance: MaterialTextView,
    val tvMostSteps: MaterialTextView,
    val tvOverviewRange: MaterialTextView,
    val tvRankingDistrict: MaterialTextView,
    val tvRankingVienna: MaterialTextView,
    val tvSteps: MaterialTextView,
    val tvStepsToday: MaterialTextView,
    val tvStepsUntilDailyGoal: MaterialTextView,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout passed as root.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        // The view lookups of bind() are in SuccessesFragmentViewBinder
        fun bind(view: View): FragmentSuccessesBinding = SuccessesFragmentViewBinder.INSTANCE.invoke(view)
    }
}
