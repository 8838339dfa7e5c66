package com.galvovik.wienzufuss.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R

data class ActionNavSettingsToUniversalWebview(
    val label: String,
    val url: String,
) : NavDirections {
    override val actionId: Int = R.id.action_nav_settings_to_universal_webview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("label", this.label)
            result.putString("url", this.url)
            return result
        }
}
