package com.galvovik.wienzufuss.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.Flow
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showAlertDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int,
    @StringRes positiveButtonRes: Int,
    positiveButtonAction: (dialog: DialogInterface) -> Unit,
    @StringRes negativeButtonRes: Int? = null,
    negativeButtonAction: ((dialog: DialogInterface) -> Unit)? = null,
    cancelable: Boolean = false
): AlertDialog {
    return MaterialAlertDialogBuilder(this).apply {
        titleRes?.let {
            setTitle(titleRes)
        }
        setMessage(messageRes)
        setPositiveButton(
            positiveButtonRes,
            DialogClickHandler(positiveButtonAction, 0)
        )
        negativeButtonRes?.let {
            setNegativeButton(negativeButtonRes, ActionClickListener(negativeButtonAction))
        }
        setCancelable(cancelable)
    }.show()
}

fun Context.showAlertFlow(
    titleRes: Int?,
    messageRes: Int,
    negativeButtonRes: Int?
): Flow<Boolean> {
    // 2132017184 is the string resource of the positive button; the dialog is cancelable
    return showAlertFlow(
        titleRes,
        messageRes,
        2132017184,
        negativeButtonRes,
        true
    )
}

fun <T : Any> showAlertSelection(
    context: Context,
    list: List<T>,
    action: (T) -> String
): Flow<T> {
    // 2132018497 is the string resource shown by the selection dialog
    return context.showAlertSelection(
        2132018497,
        list,
        action
    )
}
