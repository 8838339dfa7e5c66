/*
 * Binds a layout whose root is a LinearLayout holding an app bar include, which bind finds by id
 * and wraps with LayoutAppBarBinding.bind.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class ActivityMainBinding(
    private val root: LinearLayout,
    val layoutActivityMainAppBar: LayoutAppBarBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): ActivityMainBinding {
            val appBarId = R.id.layoutActivityMainAppBar
            // A missing include throws NullPointerException naming the resource, before the root
            // is cast.
            val appBar = ViewBindings.findChildViewById<View>(view, appBarId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(appBarId)}")

            // The root cast comes last; a root that is not a LinearLayout throws
            // ClassCastException here.
            return ActivityMainBinding(
                root = view as LinearLayout,
                layoutActivityMainAppBar = LayoutAppBarBinding.bind(appBar)
            )
        }
    }
}
