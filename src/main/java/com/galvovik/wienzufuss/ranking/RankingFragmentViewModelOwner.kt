package com.galvovik.wienzufuss.ranking

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Each call builds a new ViewModelOwner around the same fragment.
 */
class RankingFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    // The fragment serves both as store owner and as state registry
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
