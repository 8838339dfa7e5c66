/*
 * Wraps a layout holding a single NumberPicker in a LinearLayout root; inflate creates the layout
 * and bind then looks up the picker.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class YearPickerBinding(
    private val root: LinearLayout,
    val pickerYear: NumberPicker,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater): YearPickerBinding {
            // The layout is inflated without a parent, so the root's layout parameters are not
            // resolved against any container and the view comes back unattached; the caller must
            // add it somewhere.
            val rootView = inflater.inflate(R.layout.year_picker, null, false)
            return bind(rootView)
        }

        fun bind(view: View): YearPickerBinding {
            val pickerYearId = R.id.pickerYear
            val pickerYear = ViewBindings.findChildViewById<NumberPicker>(view, pickerYearId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(pickerYearId)}")

            return YearPickerBinding(
                root = view as LinearLayout,
                pickerYear = pickerYear
            )
        }
    }
}
