/*
 * Binds the QR scanner screen. bind finds the DecoratedBarcodeView by id below the root, throws a
 * NullPointerException naming the scannerView resource if it is missing, and casts the root to
 * FrameLayout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class FragmentCouponQrscannerBinding(
    private val root: FrameLayout,
    val scannerView: DecoratedBarcodeView,
) : ViewBinding {
    /**
     * Gives back the same FrameLayout that bind received.
     */
    override fun getRoot(): FrameLayout = root

    companion object {
        fun bind(view: View): FragmentCouponQrscannerBinding {
            val scannerViewId = R.id.scannerView
            // The search starts below the root, so a root that carries this id itself is not
            // found.
            val scannerView = ViewBindings.findChildViewById<DecoratedBarcodeView>(view, scannerViewId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(scannerViewId)}")

            val rootView = view as FrameLayout
            return FragmentCouponQrscannerBinding(
                root = rootView,
                scannerView = scannerView
            )
        }
    }
}
