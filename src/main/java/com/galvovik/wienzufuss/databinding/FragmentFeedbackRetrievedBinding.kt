/*
 * Binds the feedback confirmation screen, which exposes only a return button. bind finds the
 * button under the LinearLayout root or throws a NullPointerException with its resource name.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentFeedbackRetrievedBinding(
    private val root: LinearLayout,
    val btnReturn: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): FragmentFeedbackRetrievedBinding {
            val btnReturnId = R.id.btnReturn
            val btnReturn = ViewBindings.findChildViewById<MaterialButton>(view, btnReturnId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnReturnId)}")

            // A root that is not a LinearLayout fails here with ClassCastException, after the
            // button was already found.
            val rootView = view as LinearLayout
            return FragmentFeedbackRetrievedBinding(
                root = rootView,
                btnReturn = btnReturn
            )
        }
    }
}
