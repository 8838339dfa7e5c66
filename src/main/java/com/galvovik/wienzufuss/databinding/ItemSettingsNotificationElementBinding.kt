/*
 * Binds a notification row made of title, description and date texts plus one image. The single
 * entry point, bind, takes a view that is already inflated. It looks up the four children in order
 * and stops with a NullPointerException naming the first one that is missing. Finally it casts the
 * root to ConstraintLayout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class ItemSettingsNotificationElementBinding(
    private val root: ConstraintLayout,
    val tvNotificationTitle: TextView,
    val tvNotificationDescription: TextView,
    val tvNotificationDate: TextView,
    val ivNotificationRead: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View): ItemSettingsNotificationElementBinding {
            val tvNotificationTitleId = R.id.tvNotificationTitle
            val tvNotificationTitle = ViewBindings.findChildViewById<TextView>(view, tvNotificationTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvNotificationTitleId)}")

            val tvNotificationDescriptionId = R.id.tvNotificationDescription
            val tvNotificationDescription = ViewBindings.findChildViewById<TextView>(view, tvNotificationDescriptionId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvNotificationDescriptionId)}")

            val tvNotificationDateId = R.id.tvNotificationDate
            val tvNotificationDate = ViewBindings.findChildViewById<TextView>(view, tvNotificationDateId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvNotificationDateId)}")

            val ivNotificationReadId = R.id.ivNotificationRead
            val ivNotificationRead = ViewBindings.findChildViewById<ImageView>(view, ivNotificationReadId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivNotificationReadId)}")

            return ItemSettingsNotificationElementBinding(
                root = view as ConstraintLayout,
                tvNotificationTitle = tvNotificationTitle,
                tvNotificationDescription = tvNotificationDescription,
                tvNotificationDate = tvNotificationDate,
                ivNotificationRead = ivNotificationRead
            )
        }
    }
}
