/*
 * Binds the main screen's LinearLayout root and its BottomNavigationView; a missing bnv id throws
 * a NullPointerException naming it before the root is cast.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class FragmentMainBinding(
    private val root: LinearLayout,
    val bnv: BottomNavigationView,
) : ViewBinding {
    /**
     * Returns the LinearLayout passed to bind, which holds the navigation bar somewhere below it.
     */
    override fun getRoot(): LinearLayout = root

    companion object {
        fun bind(view: View): FragmentMainBinding {
            val bnvId = R.id.bnv
            val bnv = ViewBindings.findChildViewById<BottomNavigationView>(view, bnvId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(bnvId)}")

            return FragmentMainBinding(
                root = view as LinearLayout,
                bnv = bnv
            )
        }
    }
}
