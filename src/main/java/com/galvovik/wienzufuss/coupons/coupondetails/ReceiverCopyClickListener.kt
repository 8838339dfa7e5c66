/*
 * Copies the receiver name shown in the fragment's expired-donation view to the clipboard on
 * click, then swaps the copy icon for a check mark and confirms with a short snackbar.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.makeSnackbar
import com.google.android.material.snackbar.Snackbar

class ReceiverCopyClickListener: View.OnClickListener {

    val fragment: CouponDetailsFragment

    constructor(aFragment: CouponDetailsFragment) {
        fragment = aFragment
    }

    override fun onClick(v: View) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val clipboard =
            fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the localized receiver string, and the copied text is whatever the
        // name view shows at click time.
        val clipData = ClipData.newPlainText(
            fragment.getString(R.string.donation_receiver),
            fragment.binding.detailsDonationExpired.tvRecieverName.text // Contains the receiver name
        )
        clipboard.setPrimaryClip(clipData)
        val imageView = fragment.binding.detailsDonationExpired.ivCopyReciever
        // Coil loads the check drawable into the copy icon to show the copy worked.
        imageView.load(R.drawable.ic_check)
        val message = fragment.getString(R.string.donation_snackbar_receiver_copied)
        fragment.binding.root.makeSnackbar(message, Snackbar.LENGTH_SHORT, null, null, null)
    }
}
