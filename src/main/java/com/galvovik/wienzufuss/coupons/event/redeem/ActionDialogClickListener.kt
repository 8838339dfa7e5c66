/*
 * Wraps a no-argument lambda as a dialog click listener and ignores which dialog or button fired
 * it.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.DialogInterface

class ActionDialogClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        action()
    }
}
