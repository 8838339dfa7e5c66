/*
 * Shows an HTML string resource as styled text with tappable links. LinkMovementMethod and the
 * clickable and focusable flags let taps reach the link spans.
 */
package com.galvovik.wienzufuss.utils

import android.text.method.LinkMovementMethod
import androidx.annotation.StringRes
import androidx.core.text.parseAsHtml
import com.google.android.material.textview.MaterialTextView

fun MaterialTextView.setHtmlText(@StringRes stringRes: Int) {
    isClickable = true
    isFocusable = true
    movementMethod = LinkMovementMethod.getInstance()
    val htmlText = context.getString(stringRes)
    text = htmlText.parseAsHtml()
}
