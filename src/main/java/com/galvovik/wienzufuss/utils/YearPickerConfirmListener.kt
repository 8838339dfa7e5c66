/*
 * On OK, reads the picker's current year and sends it as YearPicked without suspending; binding is
 * set in the fragment's onCreateDialog.
 */
package com.galvovik.wienzufuss.utils

import android.content.DialogInterface

class YearPickerConfirmListener(val fragment: YearPickerDialogFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val number = fragment.binding.pickerYear.value
        fragment.eventChannel.trySend(YearPickerState.YearPicked(number))
    }
}
