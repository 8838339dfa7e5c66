/*
 * Binds the feedback form: a rating bar, a text field and a send button under a LinearLayout root.
 * bind fails on the first of the three it cannot find, naming its id, before the root is cast.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentFeedbackBinding(
    private val root: LinearLayout,
    val ratingBar: RatingBar,
    val etFeedback: EditText,
    val btnSend: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): FragmentFeedbackBinding {
            val ratingBarId = R.id.ratingBar
            // Each lookup takes the first match it finds, going child by child, so a repeated id
            // returns the earliest one.
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, ratingBarId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ratingBarId)}")

            val etFeedbackId = R.id.etFeedback
            val etFeedback = ViewBindings.findChildViewById<EditText>(view, etFeedbackId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etFeedbackId)}")

            val btnSendId = R.id.btnSend
            val btnSend = ViewBindings.findChildViewById<MaterialButton>(view, btnSendId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnSendId)}")

            // The cast runs after the lookups; a root of another type throws ClassCastException.
            val rootView = view as LinearLayout
            return FragmentFeedbackBinding(
                root = rootView,
                ratingBar = ratingBar,
                etFeedback = etFeedback,
                btnSend = btnSend
            )
        }
    }
}
