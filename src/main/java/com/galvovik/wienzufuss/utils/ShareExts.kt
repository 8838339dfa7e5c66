package com.galvovik.wienzufuss.utils

import android.content.Context
import android.content.Intent
import android.view.View

/** Opens the Android share sheet with [text]. [view] is the shared screen's content view, as the callers pass it. */
fun share(context: Context, text: String, view: View) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null))
}
