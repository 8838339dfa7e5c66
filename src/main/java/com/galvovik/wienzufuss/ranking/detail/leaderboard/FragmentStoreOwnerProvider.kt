package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.fragment.app.Fragment
import viewmodel.SavedStateRegistryModels

class FragmentStoreOwnerProvider(
  val fragment: Fragment,
) : () -> SavedStateRegistryModels {
  override fun invoke(): SavedStateRegistryModels {
    return SavedStateRegistryModels(fragment.w(), fragment)
  }
}
