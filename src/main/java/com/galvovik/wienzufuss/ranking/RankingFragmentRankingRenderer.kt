/*
 * Fills the ranking screen from one ranking-and-user pair and then makes the scroll view visible.
 * It shows the district and city places with the steps needed to lead, the daily goal with the
 * steps left and a capped percentage, and the district name.
 */
package com.galvovik.wienzufuss.ranking

import android.view.View
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.ranking.detail.districtName

internal class RankingFragmentRankingRenderer(
  private val fragment: RankingFragment,
) : suspend (Pair<Ranking, User>) -> Unit {
  override suspend fun invoke(rankingAndUser: Pair<Ranking, User>) {
    with(fragment) {
      val ranking = rankingAndUser.first
      val user = rankingAndUser.second

      val districtStepsToFirst = ranking.territory.stepsToLead
      val cityStepsToFirst = ranking.global.stepsToLead

      binding.tvDistrictPlace.text = ranking.territory.rank.toString() + "."
      // Any stepsToLead of zero or below shows the first-place text instead of a step count.
      binding.tvDistrictSubtext.text = if (districtStepsToFirst > 0)
        getString(R.string.success_district_to_first_place, districtStepsToFirst.formatInteger())
      else
        getString(R.string.success_first_place)

      binding.tvCityPlace.text = ranking.global.rank.toString() + "."
      binding.tvCitySubtext.text = if (cityStepsToFirst > 0)
        getString(R.string.success_city_to_first_place, cityStepsToFirst.formatInteger())
      else
        getString(R.string.success_first_place)

      val dailyTarget = user.dailyTarget
      val userSteps = user.latestHealth?.steps ?: 0

      binding.tvDailyGoal.text = getString(R.string.success_daily_goal, dailyTarget.formatInteger())
      // With 12000 steps against a 10000 target, stepsLeft is -2000, so the goal-reached text is
      // shown.
      val stepsLeft = dailyTarget - userSteps
      binding.tvDailyGoalSubtext.text = if (stepsLeft > 0)
        getString(R.string.success_daily_goal_steps_missing, stepsLeft.formatInteger())
      else
        getString(R.string.success_daily_goal_reached)

      // A zero target counts as complete, so there is no division by zero; otherwise 7500 of 10000
      // gives 75, and 12000 of 10000 gives 120, which is capped to 100.
      val dailyProgress = if (dailyTarget == 0) {
        100
      } else {
        ((userSteps.toDouble() / dailyTarget) * 100).toInt()
      }.coerceAtMost(100)
      binding.tvDailyGoalProgress.text = "$dailyProgress%"
      binding.progressCircleDailyGoal.setProgress(dailyProgress)

      // With no territory the whole expression is null, which clears the district text.
      binding.tvDistrict.text = user.territory?.let {
        districtName(requireContext(), it)
      }

      binding.nestedScrollView.visibility = View.VISIBLE
    }
  }
}
