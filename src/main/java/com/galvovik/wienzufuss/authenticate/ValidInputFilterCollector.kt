package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.FlowCollector
import pb.EmptyResult

class ValidInputFilterCollector(
    private val downstream: FlowCollector<EmptyResult>,
    private val fragment: AuthenticationFragment
) : FlowCollector<EmptyResult> {
    // Passes the value on only while the fragment's input is valid.
    override suspend fun emit(
        value: EmptyResult
    ) = if (fragment.validateInput()) downstream.emit(value) else Unit
}
