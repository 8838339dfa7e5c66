/*
 * Pairs a permission name string with its PermissionState value.
 */
package com.galvovik.wienzufuss.core.model.permissions

data class PermissionCheck(
        val permission: String,
        val state: PermissionState
)
