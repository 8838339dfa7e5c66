/*
 * Binds an app bar with back and share buttons, a linear loading indicator, a title and a toolbar.
 * bind casts the root to AppBarLayout first. It then resolves five IDs in order, keeps four of
 * them, and throws on the first absent one. The same AppBarLayout is stored as both root and
 * appBar.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding

class LayoutAppBarBinding(
    private val root: AppBarLayout,
    val appBar: AppBarLayout,
    val btnBack: AppCompatImageButton,
    val btnShare: AppCompatImageButton,
    val loadingIndicator: LinearProgressIndicator,
    val tvTitle: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): AppBarLayout = root

    companion object {
        fun bind(view: View): LayoutAppBarBinding {
            // The cast runs before any lookup. Passing a view that is not an AppBarLayout fails
            // with ClassCastException even when all the children exist.
            val rootView = view as AppBarLayout

            val btnBackId = R.id.btnBack
            // The lookups use the original view parameter rather than rootView. Both are the same
            // object, so the results do not differ.
            val btnBack = ViewBindings.findChildViewById<AppCompatImageButton>(view, btnBackId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnBackId)}")

            val btnShareId = R.id.btnShare
            val btnShare = ViewBindings.findChildViewById<AppCompatImageButton>(view, btnShareId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnShareId)}")

            val loadingIndicatorId = R.id.loadingIndicator
            // For example, a layout lacking loadingIndicator throws with a message ending in
            // "id/loadingIndicator", and neither the toolbar nor tvTitle is looked up.
            val loadingIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, loadingIndicatorId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(loadingIndicatorId)}")

            // The toolbar is only required to be present
            val toolbarId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, toolbarId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(toolbarId)}")

            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            return LayoutAppBarBinding(
                root = rootView,
                appBar = rootView,
                btnBack = btnBack,
                btnShare = btnShare,
                loadingIndicator = loadingIndicator,
                tvTitle = tvTitle
            )
        }
    }
}
