/*
 * Builds Material alert dialogs from string resources. One variant builds and shows the dialog at
 * once, and two shortcuts pass fixed resources on to overloads that return flows.
 */
package com.galvovik.wienzufuss.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.galvovik.wienzufuss.R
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
    // The title and the negative button are added only when their resources are non-null. A
    // negative button with a null action still closes the dialog but runs nothing.
    return MaterialAlertDialogBuilder(this).apply {
        titleRes?.let {
            setTitle(titleRes)
        }
        setMessage(messageRes)
        // Result code 0 makes DialogClickHandler call the lambda with the dialog.
        setPositiveButton(
            positiveButtonRes,
            DialogClickHandler(positiveButtonAction, 0)
        )
        negativeButtonRes?.let {
            setNegativeButton(negativeButtonRes, ActionClickListener(negativeButtonAction))
        }
        // With the default of false, back presses and outside taps leave the dialog open, so only
        // a button closes it.
        setCancelable(cancelable)
    }.show()
}

/**
 * Fixes the positive button to the OK string and sets the dialog to cancelable, then returns the
 * flow of the five-argument overload.
 */
fun Context.showAlertFlow(
    titleRes: Int?,
    messageRes: Int,
    negativeButtonRes: Int?
): Flow<Boolean> {
    // an OK button; the dialog is cancelable
    return showAlertFlow(
        titleRes,
        messageRes,
        R.string.alert_dialog_ok,
        negativeButtonRes,
        true
    )
}

/**
 * Each item is labelled by action, and the returned flow comes from the Context extension
 * overload.
 */
fun <T : Any> showAlertSelection(
    context: Context,
    list: List<T>,
    action: (T) -> String
): Flow<T> {
    // the selection dialog asks for the district
    return context.showAlertSelection(
        R.string.title_district,
        list,
        action
    )
}
