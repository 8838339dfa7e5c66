/*
 * When the dialog button is clicked, requests review info from the Play review manager, preferring
 * the application context. It then passes the pending task to ReviewFlowListener together with the
 * same manager and fragment.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import android.content.DialogInterface
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewClickListener(private val fragment: CouponRedeemedFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.apply {
            val context = requireContext().applicationContext ?: requireContext()
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(
                ReviewFlowListener(
                    reviewManager = manager,
                    fragment = this
                )
            )
        }
    }
}
