/*
 * Navigation directions for the universal web view action: the action id plus a Bundle carrying
 * label and url as string arguments.
 */
package com.galvovik.wienzufuss.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R

data class ActionNavSettingsToUniversalWebview(
    val label: String,
    val url: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_settings_to_universal_webview

    /**
     * A new Bundle is built on each call and nothing is cached, so the arguments always reflect
     * the current label and url.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("label", this.label)
            result.putString("url", this.url)
            return result
        }
}
