/*
 * Bundles the views of a profile form behind the ViewBinding interface, so callers reach each
 * widget as a typed property instead of looking it up by ID. The class only stores what it is
 * given. bind passes the root view to RegisterFragmentViewBinder and returns the instance that
 * call produces. getRoot hands back the scroll container that was passed in as root.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.galvovik.wienzufuss.authenticate.register.RegisterFragmentViewBinder
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/** The profile form (layout fragment_register), as RegisterFragmentViewBinder describes it. */
class FragmentRegisterBinding(
    private val root: NestedScrollView,
    val btnAddImage: FloatingActionButton,
    val btnSave: MaterialButton,
    val cbNews: LayoutSwitchRowBinding,
    val etBirthday: TextInputEditText,
    val etDistrict: TextInputEditText,
    val etUsername: TextInputEditText,
    val ivUserLogo: ShapeableImageView,
    val tilDistrict: TextInputLayout,
    val tilUsername: TextInputLayout,
    val tvDivers: MaterialTextView,
    val tvFemale: MaterialTextView,
    val tvMale: MaterialTextView,
) : ViewBinding {
    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers can scroll the form
     * without a cast.
     */
    override fun getRoot(): NestedScrollView = root

    companion object {
        fun bind(view: View): FragmentRegisterBinding = RegisterFragmentViewBinder(view)
    }
}
