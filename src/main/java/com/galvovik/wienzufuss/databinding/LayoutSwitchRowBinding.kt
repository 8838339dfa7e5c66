/*
 * Holds typed references to a switch row: a SwitchMaterial named checkbox and a text label inside
 * a ConstraintLayout root. bind looks up the switch before casting the root, so a missing switch
 * is reported as NullPointerException before a wrong root type would raise ClassCastException.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding

class LayoutSwitchRowBinding(
    checkbox: SwitchMaterial,
    root: ConstraintLayout,
    val label: MaterialTextView,
) : ViewBinding {
    /**
     * The constructor parameters are stored here so that the root can stay private and be reached
     * only through getRoot.
     */
    val checkbox: SwitchMaterial = checkbox
    private val root: ConstraintLayout = root

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        fun bind(view: View): LayoutSwitchRowBinding {
            val checkboxId = R.id.checkbox
            val checkbox = ViewBindings.findChildViewById<SwitchMaterial>(view, checkboxId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(checkboxId)}")
            val rootView = view as ConstraintLayout
            val labelId = R.id.label
            val label = ViewBindings.findChildViewById<MaterialTextView>(view, labelId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(labelId)}")

            return LayoutSwitchRowBinding(
                checkbox = checkbox,
                root = rootView,
                label = label
            )
        }
    }
}
