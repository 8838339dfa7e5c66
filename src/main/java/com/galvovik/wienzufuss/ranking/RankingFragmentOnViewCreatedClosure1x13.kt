package com.galvovik.wienzufuss.ranking

import android.view.View
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.ranking.detail.districtName

internal class RankingFragmentOnViewCreatedClosure1x13(
  private val fragment: RankingFragment,
) : suspend (Pair<Ranking, User>) -> Unit {
  override suspend fun invoke(aRankingAndUser: Pair<Ranking, User>) {
    with(fragment) {
      val ranking = aRankingAndUser.first
      val user = aRankingAndUser.second

      val districtStepsToFirst = ranking.territory.stepsToLead
      val cityStepsToFirst = ranking.global.stepsToLead

      binding.tvDistrictPlace.text = ranking.territory.rank.toString() + "."
      binding.tvDistrictSubtext.text = if (districtStepsToFirst > 0)
        getString(2132018470, districtStepsToFirst.formatInteger())
      else
        getString(2132018472)

      binding.tvCityPlace.text = ranking.global.rank.toString() + "."
      binding.tvCitySubtext.text = if (cityStepsToFirst > 0)
        getString(2132018450, cityStepsToFirst.formatInteger())
      else
        getString(2132018472)

      val dailyTarget = user.dailyTarget
      val userSteps = user.latestHealth?.steps ?: 0

      binding.tvDailyGoal.text = getString(2132018452, dailyTarget.formatInteger())
      val stepsLeft = dailyTarget - userSteps
      binding.tvDailyGoalSubtext.text = if (stepsLeft > 0)
        getString(2132018454, stepsLeft.formatInteger())
      else
        getString(2132018453)

      val dailyProgress = if (dailyTarget == 0) {
        100
      } else {
        ((userSteps.toDouble() / dailyTarget) * 100).toInt()
      }.coerceAtMost(100)
      binding.tvDailyGoalProgress.text = "$dailyProgress%"
      binding.progressCircleDailyGoal.setProgress(dailyProgress)

      binding.tvDistrict.text = user.territory?.let {
        districtName(requireContext(), it)
      }

      binding.nestedScrollView.visibility = View.VISIBLE
    }
  }
}
