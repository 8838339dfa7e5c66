/*
 * Dispatches one of three click behaviours by kind, casting target and payload to the types that
 * branch expects. Kind 0 toggles the email field of a CouponEventRedeemDefaultViewHolder between
 * editing and saved, reporting each step through the redeem event callback. Kind 1 runs a supplied
 * listener and then dismisses a Snackbar. Any other kind shows the HeaderItem's
 * aboutAppSpecial1Description as an HTML dialog.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galvovik.wienzufuss.R
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

class ItemClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = (target as CouponEventRedeemDefaultViewHolder).binding
                val interaction = payload as (RedeemEvent) -> Unit

                // An enabled field means editing is in progress, so this click acts as save.
                if (binding.emailInput.isEnabled) {
                    with(binding.emailInput.text.toString()) {
                        if (this.isNotEmpty() && this.contains("@") && this.contains(".")) {
                            interaction(RedeemEvent.OnClickEmailEditSave(binding.emailInput.text.toString()))
                            binding.emailInput.isEnabled = false
                            binding.emailInput.clearFocus()
                        } else {
                            interaction(RedeemEvent.OnCancelClicked)
                        }
                        // Runs for both outcomes, so the edit icon shows even when invalid input
                        // leaves the field enabled.
                        binding.icon.setImageResource(R.drawable.ic_icons_edit)
                    }
                } else {
                    // Entering edit mode dispatches OnRetryClicked before unlocking and focusing
                    // the field and switching to the save icon.
                    interaction(RedeemEvent.OnRetryClicked)
                    binding.emailInput.isEnabled = true
                    binding.emailInput.requestFocus()
                    binding.icon.setImageResource(R.drawable.ic_icons_save)
                }
            }
            1 -> {
                val snackbar = target as Snackbar
                val listener = payload as View.OnClickListener

                // The wrapped listener runs before the snackbar is dismissed.
                listener.onClick(view)
                snackbar.dismiss()
            }
            else -> {
                val header = target as HeaderItem
                val context = payload as Context
                val libsBuilder = header.libsBuilder
                if (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial1Description)) {
                    try {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(Html.fromHtml(libsBuilder.aboutAppSpecial1Description))
                        val dialog = builder.create()
                        dialog.show()
                        // Makes links in the message clickable.
                        val message = dialog.findViewById<TextView>(android.R.id.message)
                        message?.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
