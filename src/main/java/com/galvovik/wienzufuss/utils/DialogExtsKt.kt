package com.galvovik.wienzufuss.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.Flow
import p6.AlertDialogBuilder
import y5.FlowUtils

fun Context.showAlertDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int,
    @StringRes positiveButtonRes: Int,
    positiveButtonAction: (dialog: DialogInterface) -> Unit,
    @StringRes negativeButtonRes: Int? = null,
    negativeButtonAction: ((dialog: DialogInterface) -> Unit)? = null,
    cancelable: Boolean = false
): AlertDialog {
    return AlertDialogBuilder(this).apply {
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

fun showAlertFlow(
    context: Context,
    titleRes: Int?,
    messageRes: Int,
    negativeButtonRes: Int?
): Flow<Any?> {
    // 2132017184 is the string resource of the positive button; the dialog is cancelable
    val dialogBlock = DialogExtsShowAlertFlowClosure(
        context,
        titleRes,
        messageRes,
        2132017184,
        negativeButtonRes,
        true
    )
    return FlowUtils.callbackFlow(dialogBlock)
}

fun showAlertSelection(
    context: Context,
    list: List<Any>,
    action: (Any) -> Unit
): Flow<Any?> {
    // 2132018497 is the string resource shown by the selection dialog
    val dialogBlock = DialogExtsShowAlertSelectionClosure3(
        context,
        2132018497,
        list,
        action
    )
    return FlowUtils.callbackFlow(dialogBlock)
}
