/*
 * Binds the onboarding screen's ViewPager2 and next button under a LinearLayout root. bind checks
 * the pager first, then the button, and throws a NullPointerException naming whichever id is
 * missing.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentOnboardingBinding(
    private val root: LinearLayout,
    val pager: ViewPager2,
    val btnNext: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): FragmentOnboardingBinding {
            val pagerId = R.id.pager
            // A missing pager stops bind here, so the button lookup never runs.
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, pagerId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(pagerId)}")
            val btnNextId = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, btnNextId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnNextId)}")

            // The root is cast only after both lookups have succeeded; another root type throws
            // ClassCastException.
            return FragmentOnboardingBinding(
                root = view as LinearLayout,
                pager = pager,
                btnNext = btnNext
            )
        }
    }
}
