/*
 * Handles the result of the review-info request. On success it launches the in-app review over the
 * fragment's activity and hands completion to RedeemedMainCallbackListener. On failure it
 * navigates to the main screen and opens the store listing, built from the string resource plus
 * the package name.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.galvovik.wienzufuss.R
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFlowListener(private val reviewManager: ReviewManager, private val fragment: CouponRedeemedFragment): OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        fragment.apply {
            if (task.isSuccessful) {
                // task.result is read only after isSuccessful is checked, because launching the
                // review needs the ReviewInfo it carries.
                val flow = reviewManager.launchReviewFlow(requireActivity(), task.result)
                flow.addOnCompleteListener(RedeemedMainCallbackListener(this))
            } else {
                // This navigation is done before the view intent starts, so the fragment leaves
                // the redeemed screen even when the store page opens.
                navController.navigate(ActionOnlyNavDirections(R.id.action_redeemed_to_main))
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.google_play_url) + requireContext().packageName)
                    )
                )
            }
        }
    }
}
