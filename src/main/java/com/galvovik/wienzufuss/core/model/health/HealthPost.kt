/*
 * Wraps per-date step and distance entries in one list under a health field.
 */
package com.galvovik.wienzufuss.core.model.health

data class HealthPost(val health: List<HealthPostItem>)
