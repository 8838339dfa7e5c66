package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District
import com.galvovik.wienzufuss.utils.showAlertSelection
import kotlinx.coroutines.flow.FlowCollector

// Each trigger opens the district selection and forwards the picked districts.
class RegisterFragmentOnViewCreatedInvokeSuspendInlinedFlatMapLatestClosure1x1(
    private val fragment: RegisterFragment
) : suspend (FlowCollector<District>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<District>, it: Unit) {
        showAlertSelection(
            fragment.requireContext(),
            fragment.viewModel.currentState.districts,
            RegisterFragmentOnViewCreatedClosure1x4x1(fragment)
        ).collect(collector)
    }
}
