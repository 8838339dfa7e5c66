/*
 * Supplies a NotificationRepository from the Koin container reached through the given
 * ComponentCallbacks. The lookup is repeated on every invoke rather than cached, so the object can
 * be passed wherever a () -> NotificationRepository supplier is needed.
 */
package com.galvovik.wienzufuss.settings.notifications.service

import android.content.ComponentCallbacks
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NotificationServiceNotificationRepositoryLookup(private val callbacks: ComponentCallbacks) : () -> NotificationRepository {
  private val qualifier: Qualifier? = null

  private val parameters: ParametersDefinition? = null

  /**
   * With qualifier and parameters both null, the default unqualified definition is requested.
   */
  public override operator fun invoke(): NotificationRepository = callbacks.getKoin().get<NotificationRepository>(qualifier, parameters)
}
