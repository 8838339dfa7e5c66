/*
 * Builds a FragmentSuccessesBinding from an inflated successes layout. It looks up every required
 * child by id with ViewBindings.findChildViewById and hands the root plus the kept views to the
 * binding constructor. Any absent id throws a NullPointerException that names the resource. The
 * binder holds no state and is exposed as one shared INSTANCE, so the same object can bind any
 * number of views.
 */
package com.galvovik.wienzufuss.successes

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.successes.chart.SuccessesChart
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.galvovik.wienzufuss.databinding.LayoutUnauthenticatedBinding
import com.galvovik.wienzufuss.databinding.FragmentSuccessesBinding

// The view lookups of FragmentSuccessesBinding.bind(View)
internal class SuccessesFragmentViewBinder :
    (View) -> FragmentSuccessesBinding {

    /**
     * Expects the inflated successes layout root, whose children are searched for each id below.
     * Nothing is cached between calls.
     */
    override fun invoke(view: View): FragmentSuccessesBinding {
        // The local helper takes the expected view class as V, so each call returns a typed view.
        // The suppression covers the unchecked generic lookup inside it.
        @Suppress("UNCHECKED_CAST")
        fun <V : View> findViewChecked(id: Int): V =
            ViewBindings.findChildViewById<V>(view, id) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views are looked up in layout order; the first missing one is reported.
        findViewChecked<Barrier>(R.id.barrier)
        val chart = findViewChecked<SuccessesChart>(R.id.chart)
        val clickAreaDistrict = findViewChecked<View>(R.id.clickAreaDistrict)
        val clickAreaVienna = findViewChecked<View>(R.id.clickAreaVienna)
        val containerChart = findViewChecked<ConstraintLayout>(R.id.containerChart)
        findViewChecked<ConstraintLayout>(R.id.containerRanking)
        val contentContainer = findViewChecked<LinearLayout>(R.id.contentContainer)
        val groupLoggedInElements = findViewChecked<Group>(R.id.groupLoggedInElements)
        // The barrier, containerRanking, guidelines, separators and label views must exist even
        // though the binding does not keep them, so a layout lacking any of them fails to bind.
        findViewChecked<Guideline>(R.id.guidelineOverviewEnd)
        findViewChecked<Guideline>(R.id.guidelineOverviewStart)
        findViewChecked<Guideline>(R.id.guidelineSeparatorOne)
        findViewChecked<Guideline>(R.id.guidelineSeparatorTwo)
        val ivArrowBack = findViewChecked<AppCompatImageView>(R.id.ivArrowBack)
        val ivArrowForward = findViewChecked<AppCompatImageView>(R.id.ivArrowForward)
        // Only the include's root is found here. Its inner views are resolved by
        // LayoutUnauthenticatedBinding.bind, which fails in the same way when one is absent.
        val layoutUnauthenticated = LayoutUnauthenticatedBinding.bind(findViewChecked(R.id.layoutUnauthenticated))
        val scrollView = findViewChecked<ScrollView>(R.id.scrollView)
        findViewChecked<View>(R.id.separatorOne)
        findViewChecked<View>(R.id.separatorTwo)
        val swipeRefresh = findViewChecked<SwipeRefreshLayout>(R.id.swipeRefresh)
        val tabLayout = findViewChecked<TabLayout>(R.id.tabLayout)
        val tvDistance = findViewChecked<MaterialTextView>(R.id.tvDistance)
        findViewChecked<MaterialTextView>(R.id.tvDistanceLabel)
        val tvMostSteps = findViewChecked<MaterialTextView>(R.id.tvMostSteps)
        val tvOverviewRange = findViewChecked<MaterialTextView>(R.id.tvOverviewRange)
        val tvRankingDistrict = findViewChecked<MaterialTextView>(R.id.tvRankingDistrict)
        findViewChecked<MaterialTextView>(R.id.tvRankingDistrictLabel)
        val tvRankingVienna = findViewChecked<MaterialTextView>(R.id.tvRankingVienna)
        findViewChecked<MaterialTextView>(R.id.tvRankingViennaLabel)
        val tvSteps = findViewChecked<MaterialTextView>(R.id.tvSteps)
        val tvStepsToday = findViewChecked<MaterialTextView>(R.id.tvStepsToday)
        val tvStepsUntilDailyGoal = findViewChecked<MaterialTextView>(R.id.tvStepsUntilDailyGoal)

        // The root view has to be a ConstraintLayout.
        view as ConstraintLayout

        // The arguments must follow the FragmentSuccessesBinding constructor order. Many slots
        // share a type, such as the MaterialTextView ones, so a swapped pair still compiles but
        // binds the wrong view. The cast above smart-casts view for the root slot, and a root of
        // any other class throws before construction.
        return FragmentSuccessesBinding(
            view,
            chart,
            clickAreaDistrict,
            clickAreaVienna,
            containerChart,
            contentContainer,
            groupLoggedInElements,
            ivArrowBack,
            ivArrowForward,
            layoutUnauthenticated,
            scrollView,
            swipeRefresh,
            tabLayout,
            tvDistance,
            tvMostSteps,
            tvOverviewRange,
            tvRankingDistrict,
            tvRankingVienna,
            tvSteps,
            tvStepsToday,
            tvStepsUntilDailyGoal
        )
    }

    companion object {
        @JvmField
        val INSTANCE: SuccessesFragmentViewBinder = SuccessesFragmentViewBinder()
    }
}
