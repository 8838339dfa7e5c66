package com.galvovik.wienzufuss.main

import androidx.fragment.app.Fragment

/** The app bar of the activity that hosts this fragment. */
fun Fragment.findMainAppBar(): MainAppBar? = (activity as? MainActivity)?.mainAppBar
