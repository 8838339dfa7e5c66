package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

// Clears the loading state when the "allow all" flow completes, also after a failure.
internal class PushTogglesViewModelAllowAllCompletionHandler :
  suspend (FlowCollector<PushTogglesViewModel.Mutation>, Throwable?) -> Unit {

  /**
   * The cause is not inspected, so success and failure both end with the same SetLoading(false).
   */
  override suspend fun invoke(collector: FlowCollector<PushTogglesViewModel.Mutation>, cause: Throwable?) {
    collector.emit(PushTogglesViewModel.Mutation.SetLoading(false))
  }
}
