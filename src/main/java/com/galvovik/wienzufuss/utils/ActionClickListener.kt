/*
 * Turns an optional dialog callback into a button click listener; when action is null, a tap runs
 * nothing.
 */
package com.galvovik.wienzufuss.utils

import android.content.DialogInterface

class ActionClickListener(val action: ((dialog: DialogInterface) -> Unit)?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        action?.let { it(dialog) }
    }
}
