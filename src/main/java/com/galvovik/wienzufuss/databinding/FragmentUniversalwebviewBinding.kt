/*
 * Binds a frame that holds a single WebView. bind throws NullPointerException naming the ID if the
 * WebView is absent, and ClassCastException if the root is not a FrameLayout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentUniversalwebviewBinding(
    private val root: FrameLayout,
    val webview: WebView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        fun bind(view: View): FragmentUniversalwebviewBinding {
            val webviewId = R.id.webview
            // The search covers the root's children and their descendants, so the WebView cannot
            // be the root itself.
            val webview = ViewBindings.findChildViewById<WebView>(view, webviewId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(webviewId)}")

            return FragmentUniversalwebviewBinding(
                root = view as FrameLayout,
                webview = webview
            )
        }
    }
}
