/*
 * Ties the consent dialog's views to typed properties. bind casts the given root to LinearLayout,
 * then resolves each child id through the required helper. The app bar and the switch row are
 * wrapped in their own nested bindings. Any absent id stops binding with a NullPointerException
 * naming that id.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class DialogFragmentConsentBinding(
    private val root: LinearLayout,
    val layoutActivityMainAppBar: LayoutAppBarBinding,
    val tvContent: MaterialTextView,
    val groupConsentDecline: View,
    val cbConsentGiven: LayoutSwitchRowBinding,
    val btnConsent: MaterialButton,
    val btnDecline: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Generic, so each call site picks the view type from the parameter it fills; the lookup
         * checks only the id, not the class.
         */
        private fun <T : View> View.required(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

        /**
         * Named arguments are evaluated in the order written, so a root that is not a LinearLayout
         * fails with ClassCastException before any id is looked up.
         */
        fun bind(view: View): DialogFragmentConsentBinding = DialogFragmentConsentBinding(
            root = view as LinearLayout,
            layoutActivityMainAppBar = LayoutAppBarBinding.bind(view.required(R.id.layoutActivityMainAppBar)),
            tvContent = view.required(R.id.tvContent),
            groupConsentDecline = view.required(R.id.groupConsentDecline),
            cbConsentGiven = LayoutSwitchRowBinding.bind(view.required(R.id.cbConsentGiven)),
            btnConsent = view.required(R.id.btnConsent),
            btnDecline = view.required(R.id.btnDecline)
        )
    }
}
