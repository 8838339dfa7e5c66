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
    val dialog = showAlertDialog(
        this@showAlertFlow,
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

fun Context.showAlertSelection(
    @StringRes title: Int,
    list: List<Any>,
    mapping: Any.() -> String,
) = callbackFlow<Any> {
    val builder = MaterialAlertDialogBuilder(this@showAlertSelection)
    builder.setTitle(title)

    val items = list.map(mapping).toTypedArray()
    builder.setItems(items, ListClickListener(list) { trySend(it) })

    val dialog = builder.create()
    awaitClose {
        dialog.dismiss()
    }
}
