/*
 * Implements RepositoryMarker, taking an Android Context only as a constructor parameter, not as a
 * property.
 */
package com.galvovik.wienzufuss.core.repo

import android.content.Context

class ContextHolder(context: Context): RepositoryMarker
