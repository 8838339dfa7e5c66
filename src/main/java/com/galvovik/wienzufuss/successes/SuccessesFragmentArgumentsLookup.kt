package com.galvovik.wienzufuss.successes

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments, failing when there are none.
 */
public class SuccessesFragmentArgumentsLookup(private val fragment: Fragment) : () -> Bundle {
    /**
     * No empty Bundle fallback: a fragment created without arguments throws IllegalStateException
     * here.
     */
    override fun invoke(): Bundle =
            fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
