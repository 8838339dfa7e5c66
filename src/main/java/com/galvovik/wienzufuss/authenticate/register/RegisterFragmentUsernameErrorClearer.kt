/*
 * Ignores the received text and switches off the error state of tilUsername, clearing any earlier
 * username message.
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentUsernameErrorClearer(
  private val fragment: RegisterFragment,
) : suspend (CharSequence) -> Unit {
  override suspend fun invoke(text: CharSequence) {
    val binding = fragment.binding
    binding.tilUsername.apply {
      isErrorEnabled = false
    }
  }
}
