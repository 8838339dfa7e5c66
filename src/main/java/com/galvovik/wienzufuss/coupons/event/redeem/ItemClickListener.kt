package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galvovik.wienzufuss.R
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.aboutlibraries.ui.item.HeaderItem
import com.mikepenz.aboutlibraries.ui.item.LibraryItem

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

                if (binding.email.isEnabled) {
                    with(binding.email.text.toString()) {
                        if (this.isNotEmpty() && this.contains("@") && this.contains(".")) {
                            interaction(RedeemEvent.OnClickEmailEditSave(binding.email.text.toString()))
                            binding.email.isEnabled = false
                            binding.email.clearFocus()
                        } else {
                            interaction(RedeemEvent.OnCancelClicked)
                        }
                        binding.editIcon.setImageResource(R.drawable.ic_icons_edit)
                    }
                } else {
                    interaction(RedeemEvent.OnRetryClicked)
                    binding.email.isEnabled = true
                    binding.email.requestFocus()
                    binding.editIcon.setImageResource(R.drawable.ic_icons_save)
                }
            }
            1 -> {
                val snackbar = target as Snackbar
                val listener = payload as View.OnClickListener

                listener.onClick(view)
                snackbar.b(1)
            }
            2 -> {
                val header = target as HeaderItem
                val context = payload as Context
                val libsBuilder = header.c
                if (!TextUtils.isEmpty(libsBuilder.c())) {
                    try {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(Html.fromHtml(libsBuilder.c()))
                        val dialog = builder.create()
                        dialog.show()
                        // Makes links in the message clickable.
                        val message = dialog.findViewById<TextView>(android.R.id.message)
                        message?.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                val libraryItem = target as LibraryItem
                val context = payload as Context
                val library = libraryItem.c
                // Falls back to the second link when the first one is empty.
                val link = library.repositoryLink.ifEmpty { null } ?: library.libraryWebsite
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: Exception) {
                }
            }
        }
    }
}
