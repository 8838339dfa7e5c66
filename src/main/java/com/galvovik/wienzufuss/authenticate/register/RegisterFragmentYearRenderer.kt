/*
 * Writes the year from state into etBirthday as decimal text, so 1990 becomes "1990".
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentYearRenderer(
    private val fragment: RegisterFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(num: Int): Unit = with(fragment.binding) {
        etBirthday.setText(num.toString())
    }
}
