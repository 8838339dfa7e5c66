package com.galvovik.wienzufuss.coupons.coupondetails

import android.content.DialogInterface
import androidx.appcompat.widget.a1_2
import com.galvovik.wienzufuss.R

class RedeemDialogClickListener(private val fragment: CouponDetailsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        a1_2.h(R.id.action_donation_details_to_redeemed, fragment.navController)
    }
}
