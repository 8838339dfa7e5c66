/*
 * Snackbar helpers: showSnackbar resolves string resources and hands them to makeSnackbar.
 * makeSnackbar wires up the optional dismiss callback and action, shows the bar and returns it.
 * slideOutAnimation is a separate view animation.
 */
package com.galvovik.wienzufuss.utils

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar

val interpolator = DampedSineInterpolator()

/**
 * Moves the view 100 pixels left of its current position over 500 ms, using the shared
 * interpolator.
 */
fun slideOutAnimation(view: ConstraintLayout) {
    view.animate()
        .xBy(-100F)
        .setInterpolator(interpolator)
        .setDuration(500)
        .start()
}

fun ViewGroup.makeSnackbar(
    message: String,
    duration: Int,
    actionTextString: String?,
    buttonAction: (() -> Unit)?,
    dismissCallback: (() -> Unit)?
): Snackbar {
    val snackbar = Snackbar.make(this, message, duration)

    dismissCallback?.let {
        snackbar.addCallback(SnackbarDismissCallback(dismissCallback))
    }

    // An action is attached only when both the text and the lambda are non-null; if only one of
    // them is given, no button is added.
    val finalAction = actionTextString?.let {
        buttonAction?.let { action ->
            DismissOnClickListener(action)
        }
    }

    // The extra null check on actionTextString lets it be passed as a non-null String.
    if (actionTextString != null && finalAction != null) {
        snackbar.setAction(actionTextString, finalAction)
    }

    snackbar.show()
    return snackbar
}

fun ViewGroup.showSnackbar(
    @StringRes msg: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    @StringRes actionText: Int? = null,
    buttonAction: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null
): Unit {
    val finalActionText = actionText?.let { context.getString(it) }
    val message = context.getString(msg)

    makeSnackbar(
        message = message,
        duration = duration,
        actionTextString = finalActionText,
        buttonAction = buttonAction,
        dismissCallback = dismissCallback
    )
}
