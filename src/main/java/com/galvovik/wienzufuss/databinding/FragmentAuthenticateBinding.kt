/*
 * Binds the authentication screen, whose NestedScrollView root holds the sign-in buttons, the
 * email and password fields with their TextInputLayout wrappers, a constraint Group and two switch
 * rows. bind looks up every id first, in the order listed, and throws a NullPointerException for
 * the first absent one. Only then does it cast the root and build the two nested
 * LayoutSwitchRowBinding objects while constructing the result.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each switch row is exposed as its own binding rather than a view, so callers reach its inner
 * views through that object.
 */
class FragmentAuthenticateBinding(
    private val root: NestedScrollView,
    val btnAuthWithCredentials: MaterialButton,
    val btnAuthWithFacebook: MaterialButton,
    val btnAuthWithGoogle: MaterialButton,
    val btnForgotPassword: MaterialButton,
    val cbItemConditions: LayoutSwitchRowBinding,
    val cbItemDataPrivacy: LayoutSwitchRowBinding,
    val etEmail: TextInputEditText,
    val etPassword: TextInputEditText,
    val groupRegisterCheckboxes: Group,
    val tilEmail: TextInputLayout,
    val tilPassword: TextInputLayout,
) : ViewBinding {
    /**
     * Returns the scroll view itself, the same view that was passed to bind.
     */
    override fun getRoot(): NestedScrollView = root

    companion object {
        fun bind(view: View): FragmentAuthenticateBinding {
            // Every lookup pairs an id with the class it is declared as; the id match is the only
            // check, so the layout must keep each id on a view of that class.
            val btnAuthWithCredentialsId = R.id.btnAuthWithCredentials
            val btnAuthWithCredentials = ViewBindings.findChildViewById<MaterialButton>(view, btnAuthWithCredentialsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnAuthWithCredentialsId)}")

            val btnAuthWithFacebookId = R.id.btnAuthWithFacebook
            val btnAuthWithFacebook = ViewBindings.findChildViewById<MaterialButton>(view, btnAuthWithFacebookId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnAuthWithFacebookId)}")

            val btnAuthWithGoogleId = R.id.btnAuthWithGoogle
            val btnAuthWithGoogle = ViewBindings.findChildViewById<MaterialButton>(view, btnAuthWithGoogleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnAuthWithGoogleId)}")

            val btnForgotPasswordId = R.id.btnForgotPassword
            val btnForgotPassword = ViewBindings.findChildViewById<MaterialButton>(view, btnForgotPasswordId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnForgotPasswordId)}")

            val cbItemConditionsId = R.id.cbItemConditions
            // Found as a plain View because it only serves as the root handed to
            // LayoutSwitchRowBinding.bind further down; any failure inside that bind comes from
            // the nested binding, after all ids here have been resolved.
            val cbItemConditions = ViewBindings.findChildViewById<View>(view, cbItemConditionsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(cbItemConditionsId)}")

            val cbItemDataPrivacyId = R.id.cbItemDataPrivacy
            val cbItemDataPrivacy = ViewBindings.findChildViewById<View>(view, cbItemDataPrivacyId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(cbItemDataPrivacyId)}")

            val etEmailId = R.id.etEmail
            val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, etEmailId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etEmailId)}")

            val etPasswordId = R.id.etPassword
            val etPassword = ViewBindings.findChildViewById<TextInputEditText>(view, etPasswordId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etPasswordId)}")

            val groupRegisterCheckboxesId = R.id.groupRegisterCheckboxes
            // A ConstraintLayout Group is itself a child view with an id, so it is found the same
            // way as the inputs.
            val groupRegisterCheckboxes = ViewBindings.findChildViewById<Group>(view, groupRegisterCheckboxesId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(groupRegisterCheckboxesId)}")

            val tilEmailId = R.id.tilEmail
            // The TextInputLayout and its TextInputEditText are separate ids and separate lookups;
            // both must exist for bind to succeed.
            val tilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, tilEmailId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tilEmailId)}")

            val tilPasswordId = R.id.tilPassword
            val tilPassword = ViewBindings.findChildViewById<TextInputLayout>(view, tilPasswordId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tilPasswordId)}")

            // Casting here, after all lookups, means a missing id is reported before a wrong root
            // type.
            return FragmentAuthenticateBinding(
                root = view as NestedScrollView,
                btnAuthWithCredentials = btnAuthWithCredentials,
                btnAuthWithFacebook = btnAuthWithFacebook,
                btnAuthWithGoogle = btnAuthWithGoogle,
                btnForgotPassword = btnForgotPassword,
                cbItemConditions = LayoutSwitchRowBinding.bind(cbItemConditions),
                cbItemDataPrivacy = LayoutSwitchRowBinding.bind(cbItemDataPrivacy),
                etEmail = etEmail,
                etPassword = etPassword,
                groupRegisterCheckboxes = groupRegisterCheckboxes,
                tilEmail = tilEmail,
                tilPassword = tilPassword
            )
        }
    }
}
