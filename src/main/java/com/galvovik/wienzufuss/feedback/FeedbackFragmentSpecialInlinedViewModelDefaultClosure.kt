package com.galvovik.wienzufuss.feedback

import androidx.fragment.app.Fragment
import ed.StoreOwner

class FeedbackFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> StoreOwner {
    override fun invoke(): StoreOwner = StoreOwner(fragment.viewModelStore, fragment)
}
