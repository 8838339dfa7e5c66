/*
 * Binds the ranking detail screen. Below its SwipeRefreshLayout root sit a tab layout, a title, a
 * content container, a total text and a leaderboard button. It also holds the names, step counts
 * and logos of the first three places, and the user's own place, steps and logo. bind looks up the
 * nineteen child ids one by one, throwing a NullPointerException that names the first absent id,
 * and casts the root only when building the result.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout

/**
 * swipeRefresh is a public constructor property and also the root, so no private root field is
 * needed; it is the last argument and the only one not found by id.
 */
class FragmentRankingDetailBinding(
    val btnGoToLeaderboard: MaterialButton,
    val contentContainer: LinearLayout,
    val firstPlaceName: TextView,
    val firstPlaceSteps: TextView,
    val ivPersonalUserLogo: ShapeableImageView,
    val ivUserLogoFirstPlace: ShapeableImageView,
    val ivUserLogoSecondPlace: ShapeableImageView,
    val ivUserLogoThirdPlace: ShapeableImageView,
    val secondPlaceName: TextView,
    val secondPlaceSteps: TextView,
    val tabLayout: TabLayout,
    val thirdPlaceName: TextView,
    val thirdPlaceSteps: TextView,
    val title: TextView,
    val tvDistrictOrViennaTotal: TextView,
    val tvPersonalPlace: TextView,
    val tvPersonalStepsTitle: TextView,
    val tvPersonalStepsValue: TextView,
    val tvPersonalUsername: TextView,
    val swipeRefresh: SwipeRefreshLayout,
) : ViewBinding {
    /**
     * Returns the swipeRefresh instance, which bind sets to the view it was given.
     */
    override fun getRoot(): SwipeRefreshLayout = swipeRefresh

    companion object {
        /**
         * Lookups run in alphabetical order of the ids, so when several are missing the exception
         * names the alphabetically first.
         */
        fun bind(view: View): FragmentRankingDetailBinding {
            // Each lookup matches by id only; the type argument states what the layout is expected
            // to hold for that id, and a view of a different class under the id is not caught as
            // missing.
            val btnGoToLeaderboardId = R.id.btnGoToLeaderboard
            val btnGoToLeaderboard = ViewBindings.findChildViewById<MaterialButton>(view, btnGoToLeaderboardId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnGoToLeaderboardId)}")

            val contentContainerId = R.id.contentContainer
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, contentContainerId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(contentContainerId)}")

            // The top three places each need a name and a steps text plus a logo found further
            // down; all nine views must exist for bind to succeed.
            val firstPlaceNameId = R.id.firstPlaceName
            val firstPlaceName = ViewBindings.findChildViewById<TextView>(view, firstPlaceNameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(firstPlaceNameId)}")

            val firstPlaceStepsId = R.id.firstPlaceSteps
            val firstPlaceSteps = ViewBindings.findChildViewById<TextView>(view, firstPlaceStepsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(firstPlaceStepsId)}")

            // The three place logos and the personal logo are ShapeableImageView, the Material
            // image view that clips to a shape; they are found by id like the text views.
            val ivPersonalUserLogoId = R.id.ivPersonalUserLogo
            val ivPersonalUserLogo = ViewBindings.findChildViewById<ShapeableImageView>(view, ivPersonalUserLogoId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivPersonalUserLogoId)}")

            val ivUserLogoFirstPlaceId = R.id.ivUserLogoFirstPlace
            val ivUserLogoFirstPlace = ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoFirstPlaceId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivUserLogoFirstPlaceId)}")

            val ivUserLogoSecondPlaceId = R.id.ivUserLogoSecondPlace
            val ivUserLogoSecondPlace = ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoSecondPlaceId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivUserLogoSecondPlaceId)}")

            val ivUserLogoThirdPlaceId = R.id.ivUserLogoThirdPlace
            val ivUserLogoThirdPlace = ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoThirdPlaceId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivUserLogoThirdPlaceId)}")

            val secondPlaceNameId = R.id.secondPlaceName
            val secondPlaceName = ViewBindings.findChildViewById<TextView>(view, secondPlaceNameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(secondPlaceNameId)}")

            val secondPlaceStepsId = R.id.secondPlaceSteps
            val secondPlaceSteps = ViewBindings.findChildViewById<TextView>(view, secondPlaceStepsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(secondPlaceStepsId)}")

            // The TabLayout is bound as a view only; no tabs or listeners are set up here.
            val tabLayoutId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, tabLayoutId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tabLayoutId)}")

            // Third place follows the same name-and-steps pair as first and second, with its logo
            // already found above.
            val thirdPlaceNameId = R.id.thirdPlaceName
            val thirdPlaceName = ViewBindings.findChildViewById<TextView>(view, thirdPlaceNameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(thirdPlaceNameId)}")

            val thirdPlaceStepsId = R.id.thirdPlaceSteps
            val thirdPlaceSteps = ViewBindings.findChildViewById<TextView>(view, thirdPlaceStepsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(thirdPlaceStepsId)}")

            // R.id.title is a generic id, but the lookup stays limited to this root's subtree, so
            // views with the same id elsewhere are not picked up.
            val titleId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, titleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(titleId)}")

            // tvDistrictOrViennaTotal is found like any other text view; which total it shows is
            // decided by whatever fills it, not by this binding.
            val tvDistrictOrViennaTotalId = R.id.tvDistrictOrViennaTotal
            val tvDistrictOrViennaTotal = ViewBindings.findChildViewById<TextView>(view, tvDistrictOrViennaTotalId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvDistrictOrViennaTotalId)}")

            // The four personal-row text views are looked up after the shared ones; any one
            // missing aborts the whole bind.
            val tvPersonalPlaceId = R.id.tvPersonalPlace
            val tvPersonalPlace = ViewBindings.findChildViewById<TextView>(view, tvPersonalPlaceId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvPersonalPlaceId)}")

            val tvPersonalStepsTitleId = R.id.tvPersonalStepsTitle
            val tvPersonalStepsTitle = ViewBindings.findChildViewById<TextView>(view, tvPersonalStepsTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvPersonalStepsTitleId)}")

            // Steps values are plain TextViews; the binding does no number formatting, so any text
            // set on them appears as is.
            val tvPersonalStepsValueId = R.id.tvPersonalStepsValue
            val tvPersonalStepsValue = ViewBindings.findChildViewById<TextView>(view, tvPersonalStepsValueId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvPersonalStepsValueId)}")

            val tvPersonalUsernameId = R.id.tvPersonalUsername
            val tvPersonalUsername = ViewBindings.findChildViewById<TextView>(view, tvPersonalUsernameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvPersonalUsernameId)}")

            // The root cast is the last argument, evaluated after all lookups, and raises
            // ClassCastException if view is not a SwipeRefreshLayout; that same instance becomes
            // both swipeRefresh and the root.
            return FragmentRankingDetailBinding(
                btnGoToLeaderboard = btnGoToLeaderboard,
                contentContainer = contentContainer,
                firstPlaceName = firstPlaceName,
                firstPlaceSteps = firstPlaceSteps,
                ivPersonalUserLogo = ivPersonalUserLogo,
                ivUserLogoFirstPlace = ivUserLogoFirstPlace,
                ivUserLogoSecondPlace = ivUserLogoSecondPlace,
                ivUserLogoThirdPlace = ivUserLogoThirdPlace,
                secondPlaceName = secondPlaceName,
                secondPlaceSteps = secondPlaceSteps,
                tabLayout = tabLayout,
                thirdPlaceName = thirdPlaceName,
                thirdPlaceSteps = thirdPlaceSteps,
                title = title,
                tvDistrictOrViennaTotal = tvDistrictOrViennaTotal,
                tvPersonalPlace = tvPersonalPlace,
                tvPersonalStepsTitle = tvPersonalStepsTitle,
                tvPersonalStepsValue = tvPersonalStepsValue,
                tvPersonalUsername = tvPersonalUsername,
                swipeRefresh = view as SwipeRefreshLayout
            )
        }
    }
}
