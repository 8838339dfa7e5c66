package com.galvovik.wienzufuss.utils

import app.ui.binding.YearPickerBinding
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.y_2
import com.galvovik.wienzufuss.R
import p6.AlertDialogBuilder
import java.util.Calendar

class YearPickerDialogFragment : DialogFragment() {

    val eventChannel = y_2.b()
    lateinit var binding: YearPickerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = YearPickerBinding.inflate(requireActivity().layoutInflater)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val startYear = 1900

        binding.pickerYear.run {
            minValue = startYear
            maxValue = currentYear
            value = currentYear
            wrapSelectorWheel = false
        }
        return AlertDialogBuilder(requireContext())
            .setTitle(R.string.titel_dialog_year_picker)
            .setView(binding.root)
            .setPositiveButton(R.string.ok, YearPickerConfirmListener(this))
            .setNegativeButton(R.string.cancel, DialogClickHandler(this, 1))
            .setCancelable(false)
            .create()
    }
}
