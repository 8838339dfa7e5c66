/*
 * Shows a year picker dialog that cannot be cancelled and reports the result on eventChannel. OK
 * sends the picked year, and Cancel sends YearUnset through DialogClickHandler with code 1.
 */
package com.galvovik.wienzufuss.utils

import com.galvovik.wienzufuss.databinding.YearPickerBinding
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galvovik.wienzufuss.R
import kotlinx.coroutines.channels.Channel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar

class YearPickerDialogFragment : DialogFragment() {

    /**
     * The channel has no buffer, so trySend in the button listeners delivers only when a receiver
     * is already waiting.
     */
    val eventChannel = Channel<YearPickerState>()
    lateinit var binding: YearPickerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = YearPickerBinding.inflate(requireActivity().layoutInflater)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val startYear = 1900

        // The range runs from 1900 to the current year and starts on the current year.
        // wrapSelectorWheel is set after the range because changing the range recomputes it.
        binding.pickerYear.run {
            minValue = startYear
            maxValue = currentYear
            value = currentYear
            wrapSelectorWheel = false
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.titel_dialog_year_picker)
            .setView(binding.root)
            .setPositiveButton(R.string.ok, YearPickerConfirmListener(this))
            .setNegativeButton(R.string.cancel, DialogClickHandler(this, 1))
            .setCancelable(false)
            .create()
    }
}
