/*
 * Binds a card with a header title, an email input field and an icon. inflate creates the card and
 * defers to bind. bind checks the three children and then casts the root to MaterialCardView,
 * storing that single instance as both root and card.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView

class ItemEventRedeemEmailBinding(
    private val root: MaterialCardView,
    val card: MaterialCardView,
    val tvHeaderTitle: TextView,
    val emailInput: EditText,
    val icon: ImageView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        /**
         * Follows the same attach rule as the other card bindings: inflate detached with layout
         * params from parent, then call addView only if attachToParent is true and parent is not
         * null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventRedeemEmailBinding {
            val view = inflater.inflate(R.layout.item_event_redeem_email, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        fun bind(view: View): ItemEventRedeemEmailBinding {
            val tvHeaderTitleId = R.id.header_card_title
            val tvHeaderTitle = ViewBindings.findChildViewById<TextView>(view, tvHeaderTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvHeaderTitleId)}")

            val emailInputId = R.id.emailInput
            // emailInput is typed as a plain EditText, so the layout may use any EditText subclass
            // under this ID.
            val emailInput = ViewBindings.findChildViewById<EditText>(view, emailInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(emailInputId)}")

            val iconId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, iconId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(iconId)}")

            val rootView = view as MaterialCardView
            return ItemEventRedeemEmailBinding(
                root = rootView,
                card = rootView,
                tvHeaderTitle = tvHeaderTitle,
                emailInput = emailInput,
                icon = icon
            )
        }
    }
}
