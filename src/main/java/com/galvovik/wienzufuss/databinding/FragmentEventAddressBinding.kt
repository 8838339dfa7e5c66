/*
 * Binds an address form inside a ScrollView: forename, surname, an addition field, street, post
 * code and location, plus a confirm button. Most fields come as a TextInputLayout and its
 * TextInputEditText, looked up separately; the addition field is exposed only through its edit
 * text. bind resolves ids in the order listed, and the first absent one throws a
 * NullPointerException naming it. The root is cast only after all lookups succeed.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Property names match the R.id constants used in bind, so renaming an id in the layout requires
 * changing its constant here as well.
 */
class FragmentEventAddressBinding(
    private val root: ScrollView,
    val textfieldForename: TextInputLayout,
    val textfieldForenameInput: TextInputEditText,
    val textfieldSurname: TextInputLayout,
    val textfieldSurnameInput: TextInputEditText,
    val textfieldAdditionInput: TextInputEditText,
    val texfieldAddressStreet: TextInputLayout,
    val texfieldAddressStreetInput: TextInputEditText,
    val texfieldPostCode: TextInputLayout,
    val texfieldPostCodeInput: TextInputEditText,
    val texfieldLocation: TextInputLayout,
    val texfieldLocationInput: TextInputEditText,
    val buttonConfirm: MaterialButton,
) : ViewBinding {
    /**
     * Returns the ScrollView that was passed to bind.
     */
    override fun getRoot(): ScrollView = root

    companion object {
        fun bind(view: View): FragmentEventAddressBinding {
            // Each wrapper and its input are separate ids; binding fails if either one is missing,
            // even though the input sits inside the wrapper.
            val textfieldForenameId = R.id.textfieldForename
            val textfieldForename = ViewBindings.findChildViewById<TextInputLayout>(view, textfieldForenameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(textfieldForenameId)}")

            // findChildViewById searches the whole subtree below the root, so the nested edit text
            // is found directly without going through its wrapper first.
            val textfieldForenameInputId = R.id.textfieldForenameInput
            val textfieldForenameInput = ViewBindings.findChildViewById<TextInputEditText>(view, textfieldForenameInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(textfieldForenameInputId)}")

            val textfieldSurnameId = R.id.textfieldSurname
            val textfieldSurname = ViewBindings.findChildViewById<TextInputLayout>(view, textfieldSurnameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(textfieldSurnameId)}")

            val textfieldSurnameInputId = R.id.textfieldSurnameInput
            val textfieldSurnameInput = ViewBindings.findChildViewById<TextInputEditText>(view, textfieldSurnameInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(textfieldSurnameInputId)}")

            // Only the edit text is bound for this field; no TextInputLayout is exposed for it, so
            // callers cannot reach a wrapper through this binding.
            val textfieldAdditionInputId = R.id.textfieldAdditionInput
            val textfieldAdditionInput = ViewBindings.findChildViewById<TextInputEditText>(view, textfieldAdditionInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(textfieldAdditionInputId)}")

            // From here, the street, post code and location pairs repeat the wrapper-then-input
            // order used for forename and surname.
            val texfieldAddressStreetId = R.id.texfieldAddressStreet
            val texfieldAddressStreet = ViewBindings.findChildViewById<TextInputLayout>(view, texfieldAddressStreetId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(texfieldAddressStreetId)}")

            val texfieldAddressStreetInputId = R.id.texfieldAddressStreetInput
            val texfieldAddressStreetInput = ViewBindings.findChildViewById<TextInputEditText>(view, texfieldAddressStreetInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(texfieldAddressStreetInputId)}")

            val texfieldPostCodeId = R.id.texfieldPostCode
            val texfieldPostCode = ViewBindings.findChildViewById<TextInputLayout>(view, texfieldPostCodeId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(texfieldPostCodeId)}")

            // The post code input is a TextInputEditText like the others; this binding applies no
            // digit restriction or validation to it.
            val texfieldPostCodeInputId = R.id.texfieldPostCodeInput
            val texfieldPostCodeInput = ViewBindings.findChildViewById<TextInputEditText>(view, texfieldPostCodeInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(texfieldPostCodeInputId)}")

            val texfieldLocationId = R.id.texfieldLocation
            val texfieldLocation = ViewBindings.findChildViewById<TextInputLayout>(view, texfieldLocationId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(texfieldLocationId)}")

            val texfieldLocationInputId = R.id.texfieldLocationInput
            val texfieldLocationInput = ViewBindings.findChildViewById<TextInputEditText>(view, texfieldLocationInputId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(texfieldLocationInputId)}")

            // The confirm button is looked up last, so it is reached only when every text field id
            // was found.
            val buttonConfirmId = R.id.buttonConfirm
            val buttonConfirm = ViewBindings.findChildViewById<MaterialButton>(view, buttonConfirmId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(buttonConfirmId)}")

            // Casting after the lookups means a missing id is reported ahead of a root that is not
            // a ScrollView, which fails here with ClassCastException.
            val rootView = view as ScrollView
            // Arguments are passed by name, so each property gets exactly the view found for its
            // own id, whatever the order.
            return FragmentEventAddressBinding(
                root = rootView,
                textfieldForename = textfieldForename,
                textfieldForenameInput = textfieldForenameInput,
                textfieldSurname = textfieldSurname,
                textfieldSurnameInput = textfieldSurnameInput,
                textfieldAdditionInput = textfieldAdditionInput,
                texfieldAddressStreet = texfieldAddressStreet,
                texfieldAddressStreetInput = texfieldAddressStreetInput,
                texfieldPostCode = texfieldPostCode,
                texfieldPostCodeInput = texfieldPostCodeInput,
                texfieldLocation = texfieldLocation,
                texfieldLocationInput = texfieldLocationInput,
                buttonConfirm = buttonConfirm
            )
        }
    }
}
