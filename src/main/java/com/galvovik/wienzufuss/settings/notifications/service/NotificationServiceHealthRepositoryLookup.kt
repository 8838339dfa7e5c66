/*
 * Supplies a HealthRepository from the Koin container reached through the given
 * ComponentCallbacks. Each invoke performs a new lookup, so the object can stand in wherever a ()
 * -> HealthRepository supplier is expected.
 */
package com.galvovik.wienzufuss.settings.notifications.service

import android.content.ComponentCallbacks
import com.galvovik.wienzufuss.core.repo.HealthRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NotificationServiceHealthRepositoryLookup(private val callbacks: ComponentCallbacks) : () -> HealthRepository {
  private val qualifier: Qualifier? = null

  private val parameters: ParametersDefinition? = null

  /**
   * With qualifier and parameters both null, the default unqualified definition is requested.
   */
  public override operator fun invoke(): HealthRepository = callbacks.getKoin().get<HealthRepository>(qualifier, parameters)
}
