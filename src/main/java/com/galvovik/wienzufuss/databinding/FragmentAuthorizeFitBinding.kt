/*
 * Binds a layout whose LinearLayout root must contain one MaterialButton with id btnConnect; bind
 * throws a NullPointerException naming the id if it is absent, then casts the root.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

class FragmentAuthorizeFitBinding(
    private val root: LinearLayout,
    val btnConnect: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): FragmentAuthorizeFitBinding {
            val btnConnectId = R.id.btnConnect
            val btnConnect = ViewBindings.findChildViewById<MaterialButton>(view, btnConnectId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnConnectId)}")

            // The root cast happens here, so a root of another type fails only after the button
            // was found.
            return FragmentAuthorizeFitBinding(
                root = view as LinearLayout,
                btnConnect = btnConnect
            )
        }
    }
}
