/*
 * Builds a Koin view model owner that uses the one fragment as both its store owner and its state
 * registry owner.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentStoreOwnerProvider(
  val fragment: Fragment,
) : () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner {
    return ViewModelOwner(fragment, fragment)
  }
}
