package com.galvovik.wienzufuss.utils

import android.content.res.TypedArray
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.n1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.coupons.event.redeem.ItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.h_2
import xb.ResumableCallback

val interpolator = DampedSineInterpolator()

fun slideOutAnimation(view: ConstraintLayout) {
    view.animate().withEndAction(n1_2(null, 3))
        .xBy(-100F)
        .setInterpolator(interpolator)
        .setDuration(500)
        .start()
}

fun makeSnackbar(
    view: ViewGroup,
    message: String,
    duration: Int,
    actionTextString: String?,
    buttonAction: ResumableCallback?,
    dismissCallback: ResumableCallback?
): Snackbar {
    // A CoordinatorLayout or the content frame is taken directly,
    // otherwise the outermost FrameLayout on the way up is used
    var candidate: View? = view
    var suitableParent: ViewGroup? = null
    while (candidate != null) {
        if (candidate is CoordinatorLayout) {
            suitableParent = candidate
            break
        }
        if (candidate is FrameLayout) {
            if (candidate.id == android.R.id.content) {
                suitableParent = candidate
                break
            }
            suitableParent = candidate
        }
        candidate = candidate.parent as? View
    }
    val finalParent = suitableParent
        ?: throw IllegalArgumentException(
            "No suitable parent found from the given view. " +
                    "Please provide a valid view."
        )

    val context = finalParent.context

    val inflater = LayoutInflater.from(context)

    val typedArray: TypedArray = context.obtainStyledAttributes(Snackbar.C)
    val firstStyle = typedArray.getResourceId(0, -1)
    val secondStyle = typedArray.getResourceId(1, -1)
    typedArray.recycle()

    // Both style attributes set in the theme select the Material layout
    val layoutRes = if (firstStyle != -1 && secondStyle != -1) {
        R.layout.mtrl_layout_snackbar_include
    } else {
        R.layout.design_layout_snackbar_include
    }

    val content =
        inflater.inflate(layoutRes, finalParent, false) as SnackbarContentLayout

    val snackbar = Snackbar(context, finalParent, content, content)

    (snackbar.i.getChildAt(0) as SnackbarContentLayout).run {
        messageView.text = message
    }

    snackbar.k = duration

    dismissCallback?.let {
        val newCallback = SnackbarDismissCallback(dismissCallback)
        if (snackbar.r == null) {
            snackbar.r = ArrayList()
        }
        snackbar.r.add(newCallback)
    }

    val finalAction = actionTextString?.let {
        buttonAction?.let { action ->
            DismissOnClickListener(action)
        }
    }

    if (actionTextString != null && finalAction != null) {
        val button = (snackbar.i.getChildAt(0) as SnackbarContentLayout).actionView
        if (TextUtils.isEmpty(actionTextString)) {
            button.visibility = View.GONE
            button.setOnClickListener(null)
            snackbar.B = false
        } else {
            snackbar.B = true
            button.visibility = View.VISIBLE
            button.text = actionTextString
            button.setOnClickListener(ItemClickListener(1, snackbar, finalAction))
        }
    }

    // Registers the snackbar with the manager and shows it unless another one stays visible
    val manager = h_2.b()
    val snackbarDuration = snackbar.g()
    val callback = snackbar.t
    synchronized(manager.a) {
        if (manager.c(callback)) {
            val record: h_2.c_2 = manager.c
            record.b = snackbarDuration
            manager.b.removeCallbacksAndMessages(record)
            manager.d(manager.c)
        } else {
            val next: h_2.c_2? = manager.d
            if (next != null && callback != null && next.a.get() === callback) {
                next.b = snackbarDuration
            } else {
                manager.d = h_2.c_2(snackbarDuration, callback)
            }
            val current: h_2.c_2? = manager.c
            if (current == null || !manager.a(
                    current,
                    4
                )
            ) {
                manager.c = null
                val upcoming: h_2.c_2? = manager.d
                if (upcoming != null) {
                    manager.c = upcoming
                    manager.d = null
                    val managerCallback = upcoming.a.get()
                    if (managerCallback != null) {
                        managerCallback.a()
                    } else {
                        manager.c = null
                    }
                }
            }
        }
    }
    return snackbar
}

fun showSnackbar(
    view: ViewGroup,
    @StringRes msg: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    @StringRes actionText: Int? = null,
    buttonAction: ResumableCallback? = null,
    dismissCallback: ResumableCallback? = null
): Unit {
    val finalActionText = actionText?.let { view.context.getString(it) }
    val message = view.context.getString(msg)

    makeSnackbar(
        view,
        message = message,
        duration = duration,
        actionTextString = finalActionText,
        buttonAction = buttonAction,
        dismissCallback = dismissCallback
    )
}
