/*
 * Wraps the FAQ element layout, whose LinearLayout root holds one required title view; inflate
 * builds the layout and hands it to bind, which does the lookup and the cast.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FaqElementBinding(
    private val root: LinearLayout,
    val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FaqElementBinding {
            // Inflating with attachToParent false still lets the parent supply layout params; the
            // view is added only when asked, and a null parent means nothing is attached.
            val root = inflater.inflate(R.layout.faq_element, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FaqElementBinding {
            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            return FaqElementBinding(
                root = view as LinearLayout,
                tvTitle = tvTitle
            )
        }
    }
}
