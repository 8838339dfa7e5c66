/*
 * Gives typed access to four views under a LinearLayout: a save button, two images and a text
 * view. bind finds them by id in the order btnSave, ivMinus, ivPlus, tvSteps and stops at the
 * first one that is missing.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

/** The step counter with its minus, plus and save buttons (id layoutDailyGoal). */
class LayoutDailyGoalBinding(
    private val root: LinearLayout,
    val btnSave: MaterialButton,
    val ivMinus: ImageView,
    val ivPlus: ImageView,
    val tvSteps: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Each lookup searches the descendants of view, so the ids may sit at any depth. However,
         * view itself must be the LinearLayout root, or the final cast throws ClassCastException.
         * A missing id raises NullPointerException carrying that id's resource name.
         */
        fun bind(view: View): LayoutDailyGoalBinding {
            val btnSaveId = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, btnSaveId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnSaveId)}")

            val ivMinusId = R.id.ivMinus
            val ivMinus = ViewBindings.findChildViewById<ImageView>(view, ivMinusId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivMinusId)}")

            val ivPlusId = R.id.ivPlus
            val ivPlus = ViewBindings.findChildViewById<ImageView>(view, ivPlusId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivPlusId)}")

            val tvStepsId = R.id.tvSteps
            val tvSteps = ViewBindings.findChildViewById<TextView>(view, tvStepsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvStepsId)}")

            return LayoutDailyGoalBinding(
                root = view as LinearLayout,
                btnSave = btnSave,
                ivMinus = ivMinus,
                ivPlus = ivPlus,
                tvSteps = tvSteps
            )
        }
    }
}
