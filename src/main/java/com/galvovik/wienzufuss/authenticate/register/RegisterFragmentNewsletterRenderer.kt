/*
 * Sets the checkbox inside cbNews to the flag from state: true checks it and false unchecks it.
 */
package com.galvovik.wienzufuss.authenticate.register


internal class RegisterFragmentNewsletterRenderer(
    private val fragment: RegisterFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean): Unit = with(fragment.binding) {
        cbNews.checkbox.isChecked = value
    }
}
