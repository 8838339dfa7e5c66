package com.galvovik.wienzufuss.authenticate.register

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class RegisterFragmentArgumentsLookup(
    private val thisNavArgs: Fragment
) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        return thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment " + thisNavArgs + " has null arguments")
    }
}
