/*
 * Routes a click by an integer kind and casts the untyped target and payload to the pair that kind
 * expects. Kind 0 sends a pickup-station event to a callback, and any other kind shows the
 * header's description as an HTML dialog.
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

// kind 0: pickup station row, otherwise: about-libraries header
class ClickAction(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
): View.OnClickListener {
    override fun onClick(v: View) {
        // The casts in each branch throw ClassCastException if target and payload were not built
        // for that kind.
        when(kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val interact = target as (RedeemEvent) -> Unit
                val item = payload as PickupStationEntry
                interact(RedeemEvent.OnPickupStationClicked( item.station))
            }
            else -> {
                val header = target as HeaderItem
                val ctx = payload as Context
                // TextUtils.isEmpty is true for null or zero length, so no dialog appears then.
                if (!TextUtils.isEmpty(header.libsBuilder.aboutAppSpecial3Description)) {
                    try {
                        val dialog = AlertDialog.Builder(ctx)
                            .setMessage(Html.fromHtml(header.libsBuilder.aboutAppSpecial3Description))
                            .create()
                        dialog.show()
                        // The message view is looked up only after show(), and links in it become
                        // clickable after that.
                        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
