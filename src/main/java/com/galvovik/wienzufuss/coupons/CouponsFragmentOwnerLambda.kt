/*
 * Gives Koin a view-model owner that uses the fragment as both store and saved-state owner.
 */
package com.galvovik.wienzufuss.coupons

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class CouponsFragmentOwnerLambda(private val fragment: Fragment) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
