package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Same agreement check as ValidInputFilterCollector; values arriving while unchecked are
 * discarded.
 */
class ValidInputFilterTwoCollector(
    private val downstream: FlowCollector<Unit>,
    private val fragment: AuthenticationFragment
) : FlowCollector<Unit> {
    // Passes the value on only while the fragment's input is valid.
    override suspend fun emit(
        value: Unit
    ) = if (fragment.areAgreementsChecked()) downstream.emit(value) else Unit
}
