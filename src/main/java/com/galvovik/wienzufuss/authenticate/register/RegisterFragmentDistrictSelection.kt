/*
 * Invoked with a collector and a Unit trigger, it builds showAlertSelection from requireContext,
 * the districts in the view model's current state and RegisterFragmentDistrictLabel, then collects
 * that flow into the given collector. requireContext throws when the fragment is detached.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District
import com.galvovik.wienzufuss.utils.showAlertSelection
import kotlinx.coroutines.flow.FlowCollector

// Each trigger opens the district selection and forwards the picked districts.
class RegisterFragmentDistrictSelection(
    private val fragment: RegisterFragment
) : suspend (FlowCollector<District>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<District>, it: Unit) {
        showAlertSelection(
            fragment.requireContext(),
            fragment.viewModel.currentState.districts,
            RegisterFragmentDistrictLabel(fragment)
        ).collect(collector)
    }
}
