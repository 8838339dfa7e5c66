/*
 * Handles two unrelated clicks in one listener, chosen by kind. Item and payload are untyped and
 * cast inside each branch, so the caller must pair them correctly or the cast throws. With kind 0,
 * the item is an AddressEntry and the payload is the redeem event callback. With any other kind,
 * the item is a HeaderItem and the payload is a Context used to show an HTML dialog.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

class EntryClickListener(
    private val kind: Int,
    private val item: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val entry = item as AddressEntry
                val interaction = payload as (RedeemEvent) -> Unit
                val address = entry.address
                // An entry without an address dispatches nothing.
                if (address != null) {
                    interaction(RedeemEvent.OnClickMail(address))
                }
            }
            else -> {
                val header = item as HeaderItem
                val context = payload as Context
                val libsBuilder = header.libsBuilder
                // No dialog is built when aboutAppSpecial2Description is null or empty.
                if (!TextUtils.isEmpty(libsBuilder.aboutAppSpecial2Description)) {
                    try {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(Html.fromHtml(libsBuilder.aboutAppSpecial2Description))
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
