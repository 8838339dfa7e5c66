package com.galvovik.wienzufuss.splash

import androidx.lifecycle.viewModelScope

import at.cyrotia.control.createEffectController
import at.cyrotia.control.g_2
import at.cyrotia.control.j_2

import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException

import b8.e_2

import c8.p0_2

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class SplashViewModel(private val userRepo: UserRepository) :
  EffectViewModel<SplashViewModel.Action, SplashViewModel.State, SplashViewModel.Effect>() {

  sealed class Action {
    object Reload : Action()
  }

  data class State(val firebaseUser: e_2? = null)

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
      controllerStart = g_2.a_2
    )

  private fun j_2<Effect>.reload() = flow<Unit> {
    if (userRepo.isLoggedIn()) {
      val result = userRepo.fetchPreferences()
      result
        .onFailure {
          b(Effect.LoadFailed)
        }
        .onSuccess {
          userRepo.setNotificationsEnabled(false)
          b(Effect.Completed)
        }
    } else {
      val reloadResult = userRepo.updateSettings(true)
      reloadResult
        .onFailure {
          when (it) {
            is FirebaseApiException.UserReloadFailedButLoggedIn ->
              b(Effect.Error(it))
            else -> b(Effect.LoggedOut)
          }
        }
        .onSuccess {
          val emailVerified = (it as p0_2).b.y
          val response = userRepo.fetchUser()
          response.getOrNull()?.also {
            if (emailVerified) {
              if (it.areMandatoryFieldsSet) b(Effect.UserLoggedIn(it.username))
              else b(Effect.ProfileIncomplete)
            } else {
              b(Effect.NavigateToLogin)
            }
          }
          response.onFailure { throwable ->
            when (throwable) {
              is WienZuFussApiException.UserDoesNotExist, is WienZuFussApiException.UserNotFound ->
                if (emailVerified) b(Effect.RegistrationRequired)
                else b(Effect.NavigateToLogin)
              is WienZuFussApiException.MissingToken -> b(Effect.LoggedOut)
              else -> b(Effect.Error(throwable))
            }
          }
        }
    }
  }
}
