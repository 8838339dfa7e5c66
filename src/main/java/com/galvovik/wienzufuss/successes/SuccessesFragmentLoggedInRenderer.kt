/*
 * Switches the successes screen between its authenticated and unauthenticated layouts from one
 * flag. The chart container and the logged-in group are shown only when the user is authenticated,
 * and the unauthenticated layout only when not.
 */
package com.galvovik.wienzufuss.successes

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.galvovik.wienzufuss.R

internal class SuccessesFragmentLoggedInRenderer(
    private val fragment: SuccessesFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isAuthenticated: Boolean) {
        with(fragment) {
            binding.apply {
                containerChart.isVisible = isAuthenticated
                layoutUnauthenticated.root.isVisible = !isAuthenticated
                groupLoggedInElements.isVisible = isAuthenticated
                // The scroll view tint follows the same flag: background color when authenticated,
                // primary color otherwise. requireContext throws if the fragment is detached.
                scrollView.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isAuthenticated) R.color.wzf_background else R.color.wzf_primary,
                        ),
                    )
            }
        }
    }
}
