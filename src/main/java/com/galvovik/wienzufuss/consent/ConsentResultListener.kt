/*
 * Turns the consent dialog's result bundle into an optional Boolean callback.
 */
package com.galvovik.wienzufuss.consent

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class ConsentResultListener(
    private val callback: ((Boolean) -> Unit)?
): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing key reads as false.
        callback?.invoke(result.getBoolean("result_consent_given"))
    }
}
