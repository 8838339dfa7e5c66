package com.galvovik.wienzufuss.settings

import android.os.Bundle
import android.view.View
import appbar.FragmentUtils
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class OpenSourceFragment : LibsSupportFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentUtils.findMainAppBar(this)?.apply {
            updateTitle(getString(R.string.lbl_open_source))
            applyConfig(MainAppBarConfig.BACK_NAVIGATION)
        }
    }

}
