/*
 * Passes the item at the tapped index, items[which], to action when a list dialog row is tapped.
 */
package com.galvovik.wienzufuss.utils

import android.content.DialogInterface

class ListClickListener(val items: List<Any>, val action: (Any) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        action(items[which])
    }
}
