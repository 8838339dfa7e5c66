/*
 * Groups build settings: debug flag, build type, flavor, version code and name, and base URL.
 */
package com.galvovik.wienzufuss.core.model

data class AppBuildInfo(
        val debug: Boolean,
        val buildType: String,
        val flavor: String,
        val versionCode: Int,
        val versionName: String,
        val baseUrl: String
)
