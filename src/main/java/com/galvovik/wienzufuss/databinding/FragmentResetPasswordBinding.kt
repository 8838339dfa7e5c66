/*
 * Looks up the three views of a password-reset screen under a given root and keeps them as typed
 * properties. bind is the only way in. It resolves each ID in turn and fails on the first one that
 * is absent. Only after all three are found does it cast the root to LinearLayout and build the
 * binding.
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

class FragmentResetPasswordBinding(
    private val root: LinearLayout,
    val btnResetPassword: MaterialButton,
    val etEmail: TextInputEditText,
    val tilEmail: TextInputLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Expects the inflated reset-password layout. A missing ID throws NullPointerException
         * with the resource name, e.g. a message ending in "id/etEmail". A root that is not a
         * LinearLayout throws ClassCastException.
         */
        fun bind(view: View): FragmentResetPasswordBinding {
            val btnResetPasswordId = R.id.btnResetPassword
            val btnResetPassword = ViewBindings.findChildViewById<MaterialButton>(view, btnResetPasswordId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnResetPasswordId)}")

            val etEmailId = R.id.etEmail
            val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, etEmailId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etEmailId)}")

            val tilEmailId = R.id.tilEmail
            val tilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, tilEmailId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tilEmailId)}")

            return FragmentResetPasswordBinding(
                root = view as LinearLayout,
                btnResetPassword = btnResetPassword,
                etEmail = etEmail,
                tilEmail = tilEmail
            )
        }
    }
}
