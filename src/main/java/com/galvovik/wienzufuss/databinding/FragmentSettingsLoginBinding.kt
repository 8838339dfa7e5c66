/*
 * Binds the login settings screen, with its delete-account and reset-password buttons under a
 * LinearLayout root. bind finds the delete button first, then the reset button, and throws a
 * NullPointerException naming the first missing id.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentSettingsLoginBinding(
    private val root: LinearLayout,
    val btnDeleteAccount: MaterialButton,
    val btnResetPassword: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): FragmentSettingsLoginBinding {
            val btnDeleteAccountId = R.id.btnDeleteAccount
            // The lookup returns null when the root is not a ViewGroup, so such a view fails here,
            // before the cast would.
            val btnDeleteAccount = ViewBindings.findChildViewById<MaterialButton>(view, btnDeleteAccountId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnDeleteAccountId)}")

            val btnResetPasswordId = R.id.btnResetPassword
            val btnResetPassword = ViewBindings.findChildViewById<MaterialButton>(view, btnResetPasswordId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnResetPasswordId)}")

            // A root of another type throws ClassCastException as the binding is built.
            return FragmentSettingsLoginBinding(
                root = view as LinearLayout,
                btnDeleteAccount = btnDeleteAccount,
                btnResetPassword = btnResetPassword
            )
        }
    }
}
