package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

// Clears the loading state when the "allow all" flow fails.
internal class PushTogglesViewModelAllowAllClosure3 :
  suspend (FlowCollector<PushTogglesViewModel.Mutation>, Throwable?) -> Unit {

  override suspend fun invoke(collector: FlowCollector<PushTogglesViewModel.Mutation>, cause: Throwable?) {
    collector.emit(PushTogglesViewModel.Mutation.SetLoading(false))
  }
}
