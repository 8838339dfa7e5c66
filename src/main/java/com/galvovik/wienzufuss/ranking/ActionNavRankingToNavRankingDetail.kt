/*
 * Builds the navigation directions from the ranking destination to the ranking detail destination,
 * packing an area and an optional tab into the argument Bundle.
 */
package com.galvovik.wienzufuss.ranking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.ranking.detail.AreaArg
import com.galvovik.wienzufuss.utils.SelectedTab
import java.io.Serializable

data class ActionNavRankingToNavRankingDetail(
    val areaArg: AreaArg,
    val selectedTabArg: SelectedTab?
) : NavDirections {
    override fun getActionId() = R.id.action_nav_ranking_to_nav_ranking_detail

    /**
     * The type checks test the declared classes, not the runtime values, so every call takes the
     * same branch. If the type is neither Parcelable nor Serializable, areaArg throws, while
     * selectedTabArg is silently left out.
     */
    override fun getArguments() = Bundle().also { bundle ->
        if (Parcelable::class.java.isAssignableFrom(AreaArg::class.java)) {
            bundle.putParcelable("areaArg", areaArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AreaArg::class.java)) {
            bundle.putSerializable("areaArg", areaArg as Serializable)
        } else {
            throw UnsupportedOperationException("${AreaArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SelectedTab::class.java)) {
            // A null tab is still put under its key, with a null value.
            bundle.putParcelable("selectedTabArg", selectedTabArg)
        } else if (Serializable::class.java.isAssignableFrom(SelectedTab::class.java)) {
            bundle.putSerializable("selectedTabArg", selectedTabArg)
        }
    }
}
