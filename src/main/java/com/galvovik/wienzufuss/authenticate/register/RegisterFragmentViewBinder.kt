/*
 * Builds a FragmentRegisterBinding from the register layout's root view by looking up each view by
 * id. A missing id throws a NullPointerException that names the resource, so a layout lacking any
 * required view fails at bind time instead of later. The root must itself be a NestedScrollView,
 * and cbNews is an included row bound through LayoutSwitchRowBinding.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import com.galvovik.wienzufuss.databinding.FragmentRegisterBinding
import com.galvovik.wienzufuss.databinding.LayoutSwitchRowBinding
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Holds no state, so a single object can bind any number of views.
 */
internal object RegisterFragmentViewBinder : (View) -> FragmentRegisterBinding {
    override fun invoke(p1: View): FragmentRegisterBinding {
        // The message text comes from getResourceName, which gives the full id name of the missing
        // view.
        val btnAddImage = (p1.findViewById<FloatingActionButton?>(R.id.btnAddImage)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.btnAddImage)}"))
        val btnSave = (p1.findViewById<MaterialButton?>(R.id.btnSave)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.btnSave)}"))
        // The elvis operator applies to the result of let, so it throws only when the cbNews view
        // is absent; the nested binding is built from that view.
        val cbNews = p1.findViewById<View?>(R.id.cbNews)?.let { LayoutSwitchRowBinding.bind(it) }
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.cbNews)}")
        val etBirthday = (p1.findViewById<TextInputEditText?>(R.id.etBirthday)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.etBirthday)}"))
        val etDistrict = (p1.findViewById<TextInputEditText?>(R.id.etDistrict)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.etDistrict)}"))
        val etUsername = (p1.findViewById<TextInputEditText?>(R.id.etUsername)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.etUsername)}"))
        // Views that are only required to exist, not kept in the binding
        p1.findViewById<Guideline?>(R.id.guidelineEnd)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.guidelineEnd)}")
        // tilBirthday, tvLabelGender and tvTitle further down are checked the same way and are
        // likewise discarded.
        p1.findViewById<Guideline?>(R.id.guidelineStart)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.guidelineStart)}")
        val ivUserLogo = (p1.findViewById<ShapeableImageView?>(R.id.ivUserLogo)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.ivUserLogo)}"))
        // This cast throws a ClassCastException when the given view is not a NestedScrollView; it
        // comes after the lookups above, so a missing view is reported first.
        val root = p1 as NestedScrollView
        p1.findViewById<TextInputLayout?>(R.id.tilBirthday)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tilBirthday)}")
        // tilDistrict and tilUsername are kept because other classes toggle their error state;
        // tilBirthday is only checked for existence.
        val tilDistrict = (p1.findViewById<TextInputLayout?>(R.id.tilDistrict)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tilDistrict)}"))
        val tilUsername = (p1.findViewById<TextInputLayout?>(R.id.tilUsername)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tilUsername)}"))
        // The three gender rows are kept because the renderers and click handlers change their
        // drawables.
        val tvDivers = (p1.findViewById<MaterialTextView?>(R.id.tvDivers)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tvDivers)}"))
        val tvFemale = (p1.findViewById<MaterialTextView?>(R.id.tvFemale)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tvFemale)}"))
        p1.findViewById<MaterialTextView?>(R.id.tvLabelGender)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tvLabelGender)}")
        val tvMale = (p1.findViewById<MaterialTextView?>(R.id.tvMale)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tvMale)}"))
        p1.findViewById<MaterialTextView?>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(R.id.tvTitle)}")
        // The arguments are positional: root first, then the twelve kept views in alphabetical
        // order, matching the binding's constructor; views that are only checked for existence are
        // not passed.
        return FragmentRegisterBinding(
            root,
            btnAddImage,
            btnSave,
            cbNews,
            etBirthday,
            etDistrict,
            etUsername,
            ivUserLogo,
            tilDistrict,
            tilUsername,
            tvDivers,
            tvFemale,
            tvMale,
        )
    }
}
