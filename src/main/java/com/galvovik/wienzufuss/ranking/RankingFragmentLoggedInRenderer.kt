/*
 * Applies the signed-in or signed-out look of the ranking screen from one boolean, updating the
 * scroll view tint and the visibility of the cards and the sign-in prompt together.
 */
package com.galvovik.wienzufuss.ranking

import android.content.res.ColorStateList
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galvovik.wienzufuss.R
import androidx.core.content.ContextCompat

internal class RankingFragmentLoggedInRenderer(
  private val fragment: RankingFragment,
) : suspend (Boolean) -> Unit {
  override suspend fun invoke(isLoggedIn: Boolean) {
    with(fragment) {
      binding.nestedScrollView.backgroundTintList = ColorStateList.valueOf(
          ContextCompat.getColor(
              requireContext(),
              if (isLoggedIn) R.color.wzf_background else R.color.wzf_primary
          )
      )
      binding.cardViewDistrict.isVisible = isLoggedIn
      binding.cardViewCity.isVisible = isLoggedIn
      binding.cardViewChallenges.isVisible = isLoggedIn
      // isGone is the inverse of isVisible, so the prompt shows exactly when the three cards are
      // hidden.
      binding.layoutUnauthenticated.contentLayout.isGone = isLoggedIn
    }
  }
}
