package com.galvovik.wienzufuss.successes

internal class SuccessesFragmentOnViewCreatedClosure2x15(private val fragment: SuccessesFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.trackingManager
    }
}
