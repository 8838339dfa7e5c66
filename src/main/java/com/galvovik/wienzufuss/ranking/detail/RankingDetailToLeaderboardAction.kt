/*
 * Describes one navigation step to the leaderboard screen, carrying an optional territory and
 * interval. getArguments packs both values into a Bundle under fixed keys, and getActionId names
 * the navigation action that moves between the two screens. equals, hashCode and toString all work
 * from the two arguments alone, so two actions with equal arguments count as equal.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.ranking.detail.leaderboard.TerritoryArg
import java.io.Serializable

class RankingDetailToLeaderboardAction(val territoryArg: TerritoryArg?, val intervalArg: Interval?) : NavDirections {
    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The test is on the TerritoryArg class, not on the value, so a null territoryArg
            // takes the same branch and is stored as null under its key.
            if (Parcelable::class.java.isAssignableFrom(TerritoryArg::class.java)) {
                putParcelable("territoryArg", this@RankingDetailToLeaderboardAction.territoryArg as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TerritoryArg::class.java)) {
                putSerializable("territoryArg", this@RankingDetailToLeaderboardAction.territoryArg as Serializable?)
            } else {
                // If neither check passes, building the Bundle fails on every call.
                throw UnsupportedOperationException(TerritoryArg::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The interval goes through the same type test, so both arguments are always stored
            // when no exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(Interval::class.java)) {
                putParcelable("intervalArg", this@RankingDetailToLeaderboardAction.intervalArg as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Interval::class.java)) {
                putSerializable("intervalArg", this@RankingDetailToLeaderboardAction.intervalArg as Serializable?)
            } else {
                throw UnsupportedOperationException(Interval::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun getActionId(): Int {
        return R.id.action_nav_ranking_detail_to_nav_ranking_leaderboard
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RankingDetailToLeaderboardAction)  return  false

        if (territoryArg != other.territoryArg) {
            return false
        }
        if (intervalArg != other.intervalArg) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With both arguments null, the result is 0; otherwise it is 31 times the territory hash
        // plus the interval hash.
        var result = territoryArg?.hashCode() ?: 0
        result = 31 * result + (intervalArg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionNavRankingDetailToNavRankingLeaderboard(" + "territoryArg=" + territoryArg + ", " + "intervalArg=" + intervalArg + ")"
    }
}
