/*
 * Decides where the splash screen leads by checking the current user and reporting the result as
 * one-shot effects; the reload flow itself emits no values. The controller starts immediately and
 * merges one reload with those triggered by Action.Reload, so the check runs at start and again on
 * each Reload. Anonymous users only need a current Firebase user, while others are reloaded from
 * Firebase and then fetched from the backend, where email verification and profile completeness
 * pick the effect.
 */
package com.galvovik.wienzufuss.splash

import androidx.lifecycle.viewModelScope

import at.cyrotia.control.createEffectController
import at.cyrotia.control.ControllerStart
import at.cyrotia.control.EffectEmitter

import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException

import com.google.firebase.auth.FirebaseUser

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class SplashViewModel(private val userRepo: UserRepository) :
  EffectViewModel<SplashViewModel.Action, SplashViewModel.State, SplashViewModel.Effect>() {

  sealed class Action {
    object Reload : Action()
  }

  data class State(val firebaseUser: FirebaseUser? = null)

  sealed class Effect {
    object LoadFailed : Effect()
    data class Error(val throwable: Throwable) : Effect()
    object Completed : Effect()
    object NavigateToLogin : Effect()
    data class UserLoggedIn(val userName: String) : Effect()
    object ProfileIncomplete : Effect()
    object LoggedOut : Effect()
    object RegistrationRequired : Effect()
  }

  override val store =
    viewModelScope.createEffectController<Action, Unit, State, Effect>(
      initialState = State(),
      mutator = { action ->
        when (action) {
          is Action.Reload -> reload()
        }
      },
      // Runs one reload alongside the mutations coming from actions.
      mutationsTransformer = { flows -> merge(flows, reload()) },
      controllerStart = ControllerStart.Immediately
    )

  private fun EffectEmitter<Effect>.reload() = flow<Unit> {
    if (userRepo.isAnonymous()) {
      val result = userRepo.currentFirebaseUser()
      result
        .onFailure {
          emitEffect(Effect.LoadFailed)
        }
        .onSuccess {
          // Clears the anonymous flag once a Firebase user exists, so the next reload takes the
          // reload-and-fetch path.
          userRepo.setAnonymous(false)
          emitEffect(Effect.Completed)
        }
    } else {
      val reloadResult = userRepo.currentFirebaseUser(reload = true)
      reloadResult
        .onFailure {
          // A reload failure that still leaves the user signed in is shown as an error; any other
          // failure counts as logged out.
          when (it) {
            is FirebaseApiException.UserReloadFailedButLoggedIn ->
              emitEffect(Effect.Error(it))
            else -> emitEffect(Effect.LoggedOut)
          }
        }
        .onSuccess {
          val emailVerified = it.isEmailVerified
          val response = userRepo.fetchUser()
          // A successful fetch is handled here and a failed one below, so exactly one of the two
          // blocks emits.
          response.getOrNull()?.also {
            if (emailVerified) {
              if (it.areMandatoryFieldsSet) emitEffect(Effect.UserLoggedIn(it.username))
              else emitEffect(Effect.ProfileIncomplete)
            } else {
              emitEffect(Effect.NavigateToLogin)
            }
          }
          response.onFailure { throwable ->
            when (throwable) {
              is WienZuFussApiException.UserDoesNotExist, is WienZuFussApiException.UserNotFound ->
                if (emailVerified) emitEffect(Effect.RegistrationRequired)
                else emitEffect(Effect.NavigateToLogin)
              is WienZuFussApiException.MissingToken -> emitEffect(Effect.LoggedOut)
              else -> emitEffect(Effect.Error(throwable))
            }
          }
        }
    }
  }
}
