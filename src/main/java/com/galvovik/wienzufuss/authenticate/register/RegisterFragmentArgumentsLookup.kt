/*
 * Returns the fragment's arguments Bundle when invoked, and throws an IllegalStateException naming
 * the fragment if the arguments are null.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.os.Bundle
import androidx.fragment.app.Fragment

class RegisterFragmentArgumentsLookup(
    private val thisNavArgs: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment " + thisNavArgs + " has null arguments")
    }
}
