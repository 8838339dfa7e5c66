/*
 * Binds the coupon PIN redeem layout. bind looks up the PIN input, its edit field, and the QR and
 * submit buttons below the given view, and throws a NullPointerException naming the first id it
 * cannot find. It then casts the view to LinearLayout and keeps all five views as fields.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentCouponGastronomyRedeemBinding(
    private val root: LinearLayout,
    val pinInput: TextInputLayout,
    val pinInputField: TextInputEditText,
    val btnQr: MaterialButton,
    val btnPinSubmit: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * ViewBindings.findChildViewById searches the children of view and their descendants,
         * never view itself, and returns null when view is not a ViewGroup.
         */
        fun bind(view: View): FragmentCouponGastronomyRedeemBinding {
            val pinInputId = R.id.pinInput
            val pinInput = ViewBindings.findChildViewById<TextInputLayout>(view, pinInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(pinInputId)}")

            val pinInputFieldId = R.id.pinInputField
            val pinInputField = ViewBindings.findChildViewById<TextInputEditText>(view, pinInputFieldId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(pinInputFieldId)}")

            val btnQrId = R.id.btnQr
            val btnQr = ViewBindings.findChildViewById<MaterialButton>(view, btnQrId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnQrId)}")

            val btnPinSubmitId = R.id.btnPinSubmit
            val btnPinSubmit = ViewBindings.findChildViewById<MaterialButton>(view, btnPinSubmitId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnPinSubmitId)}")

            // The cast comes after all the lookups, so a missing child is reported before a wrong
            // root type, which throws ClassCastException.
            val rootView = view as LinearLayout
            return FragmentCouponGastronomyRedeemBinding(
                root = rootView,
                pinInput = pinInput,
                pinInputField = pinInputField,
                btnQr = btnQr,
                btnPinSubmit = btnPinSubmit
            )
        }
    }
}
