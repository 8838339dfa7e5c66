/*
 * Dialog listener that, for any button pressed, navigates from donation details to the redeemed
 * destination.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import android.content.DialogInterface
import com.galvovik.wienzufuss.R

class RedeemDialogClickListener(private val fragment: CouponDetailsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.navController.navigate(R.id.action_donation_details_to_redeemed)
    }
}
