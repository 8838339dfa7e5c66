package com.galvovik.wienzufuss.authenticate

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments bundle for its navigation arguments.
class AuthenticationFragmentArgumentsLookup(
    private val thisNavArgs: Fragment
) : Function0<Bundle> {
    /**
     * Throws IllegalStateException when the fragment was created without an arguments bundle,
     * instead of returning null.
     */
    override fun invoke(): Bundle = thisNavArgs.getArguments()
        ?: throw IllegalStateException(
            "Fragment ${thisNavArgs} has null arguments"
        )
}
