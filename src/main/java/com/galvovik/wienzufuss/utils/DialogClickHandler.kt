/*
 * Handles a dialog button tap according to its result code. Code 0 runs action as a dialog
 * callback, and any other code treats action as the year picker and reports that no year was set.
 */
package com.galvovik.wienzufuss.utils

import android.content.DialogInterface

class DialogClickHandler(val action: Any?, val resultCode: Int) :
    DialogInterface.OnClickListener {

    /**
     * The code must match the action's type, or the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (resultCode) {
            0 -> {
                val click = action as (DialogInterface) -> Unit
                click(dialog)
            }
            else -> {
                val fragment = action as YearPickerDialogFragment
                fragment.eventChannel.trySend(YearPickerState.YearUnset.INSTANCE)
            }
        }
    }
}
