/*
 * Turns Material dialogs into cold flows. Collecting shows the dialog and emits on each click, and
 * cancelling the collector dismisses it. Neither flow completes by itself, so callers cancel or
 * limit collection.
 */
package com.galvovik.wienzufuss.utils

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun Context.showAlertFlow(
    @StringRes title: Int?,
    @StringRes msg: Int,
    @StringRes positiveButtonText: Int,
    @StringRes negativeButtonText: Int?,
    cancellable: Boolean,
) = callbackFlow<Boolean> {
    // The positive action emits true and the negative emits false.
    val dialog = showAlertDialog(
        title,
        msg,
        positiveButtonText,
        { trySend(true) },
        negativeButtonText,
        { trySend(false) },
        cancellable,
    )
    awaitClose {
        dialog.dismiss()
    }
}

fun <T : Any> Context.showAlertSelection(
    @StringRes title: Int,
    list: List<T>,
    mapping: T.() -> String,
) = callbackFlow<T> {
    val builder = MaterialAlertDialogBuilder(this@showAlertSelection)
    builder.setTitle(title)

    // The labels keep list order, so a tapped row lines up with the element at the same position.
    val items = list.map(mapping).toTypedArray()
    // The unchecked cast relies on the callback value being an element of list.
    @Suppress("UNCHECKED_CAST")
    builder.setItems(items, ListClickListener(list) { trySend(it as T) })

    val dialog = builder.show()
    awaitClose {
        dialog.dismiss()
    }
}
