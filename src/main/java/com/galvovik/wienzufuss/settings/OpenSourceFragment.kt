/*
 * Shows the open source library list from the library UI base class and, once the view exists,
 * sets the main app bar's title and its back-button toolbar state.
 */
package com.galvovik.wienzufuss.settings

import android.os.Bundle
import android.view.View
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class OpenSourceFragment : LibsSupportFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findMainAppBar may return null, and then the title and state are simply left unchanged.
        findMainAppBar()?.apply {
            setTitle(getString(R.string.lbl_open_source))
            applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
        }
    }

}
