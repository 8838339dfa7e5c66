/*
 * Copies the IBAN shown on the expired-donation view to the clipboard. If the text starts with the
 * localized IBAN label and a space, that prefix is removed first. The copy icon is then replaced
 * with a check mark and a short snackbar confirms the copy.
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

class IbanCopyClickListener(private val fragment: CouponDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This runs only while the fragment is attached, since requireContext throws otherwise.
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipboardText = fragment.binding.detailsDonationExpired.tvIban.text
        val ibanPrefix = fragment.getString(R.string.donation_iban) + " "
        // If the text is the label, a space, then the number, only the number is copied; any other
        // text is copied unchanged.
        val ibanNumber: CharSequence? = if (clipboardText.startsWith(ibanPrefix)) {
            clipboardText.subSequence(ibanPrefix.length, clipboardText.length)
        } else {
            clipboardText.subSequence(0, clipboardText.length)
        }
        val clip = ClipData.newPlainText(fragment.getString(R.string.donation_iban), ibanNumber)
        clipboard.setPrimaryClip(clip)

        val ivCopyIban = fragment.binding.detailsDonationExpired.ivCopyIban
        // Nothing here changes the icon back, so it stays a check mark after the first copy.
        ivCopyIban.load(R.drawable.ic_check)

        fragment.binding.root.makeSnackbar(
            fragment.getString(R.string.donation_snackbar_iban_copied), Snackbar.LENGTH_SHORT, null, null, null)
    }
}
