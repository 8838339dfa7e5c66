package com.galvovik.wienzufuss.successes

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import i1.FragmentNavigationKt
import kotlin.jvm.internal.FunctionReferenceImpl
import xb.ResumableCallback

internal class SuccessesFragmentNavControllerClosure2(
    fragment: Any
) : ResumableCallback<NavController>,
    FunctionReferenceImpl(0, fragment, FragmentNavigationKt::class.java, "findNavController", "findNavController(Landroidx/fragment/app/Fragment;)Landroidx/navigation/NavController;", 1) {
    override fun invoke(): NavController = FragmentNavigationKt.findNavController(receiver as Fragment)
}
