/*
 * Holds typed references to the buttons btnCheckVerification and btnResend under a LinearLayout
 * root. bind looks each button up by id among the descendants of the given view and then casts
 * that view to the root type, so it must be given a view inflated from the matching layout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentVerifyEmailBinding(
    private val root: LinearLayout,
    val btnCheckVerification: MaterialButton,
    val btnResend: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Throws NullPointerException with the resource name of the first missing id, or
         * ClassCastException when view is not a LinearLayout; both lookups run before the cast, so
         * a missing button is reported first.
         */
        fun bind(view: View): FragmentVerifyEmailBinding {
            val btnCheckVerificationId = R.id.btnCheckVerification
            val btnCheckVerification = ViewBindings.findChildViewById<MaterialButton>(view, btnCheckVerificationId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnCheckVerificationId)}")

            val btnResendId = R.id.btnResend
            val btnResend = ViewBindings.findChildViewById<MaterialButton>(view, btnResendId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnResendId)}")

            return FragmentVerifyEmailBinding(
                root = view as LinearLayout,
                btnCheckVerification = btnCheckVerification,
                btnResend = btnResend
            )
        }
    }
}
