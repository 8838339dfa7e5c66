/*
 * Emits one SetDistricts mutation with model.districts; the reducer copies it into state, where
 * the district selection dialog reads it.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the list of districts.
 */
internal class RegisterViewModelDistrictsLoader(
    private val model: RegisterViewModel
) : suspend (FlowCollector<RegisterViewModel.Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RegisterViewModel.Mutation>) {
        collector.emit(RegisterViewModel.Mutation.SetDistricts(model.districts))
    }
}
