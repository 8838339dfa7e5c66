/*
 * Runs the notification history screen as a state loop: actions become flows of mutations, the
 * reducer folds each mutation into a new immutable State, and the controller, exposed as store,
 * publishes it. The mutations transformer merges one extra reload into the action stream, so the
 * list loads without any Reload action.
 */
package com.galvovik.wienzufuss.settings.notifications

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createController

import com.galvovik.wienzufuss.base.ui.StateViewModel
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.repo.NotificationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class SettingsNotificationViewModel(
    val notificationRepo: NotificationRepository
) : StateViewModel<SettingsNotificationViewModel.Action, SettingsNotificationViewModel.State>() {

    data class State(
        val notificationList: List<NotificationHistoryItem> = emptyList(),
        val isLoading: Boolean = false
    )

    sealed class Mutation {
        data class SetList(val notifications: List<NotificationHistoryItem>) : Mutation()
        data class SetLoading(val loading: Boolean) : Mutation()
    }

    override val controller =
        viewModelScope.createController(
            initialState = State(),
            mutator = { action: Action ->
                when (action) {
                    is Action.Reload -> reload()
                }
            },
            reducer = { mutation: Mutation, previousState: State ->
                when (mutation) {
                    is Mutation.SetList -> {
                        // Only the list changes; the loading flag is carried over unchanged.
                        previousState.copy(
                            notificationList = mutation.notifications,
                            isLoading = previousState.isLoading
                        )
                    }
                    is Mutation.SetLoading -> {
                        previousState.copy(
                            isLoading = mutation.loading,
                            notificationList = previousState.notificationList
                        )
                    }
                }
            }, mutationsTransformer = { flows ->
                // an initial reload runs alongside the mutations coming from actions
                merge(flows, reload())
            }
        )

    override val store
        get() = controller

    /**
     * The list is fetched and emitted before markHistoryRead runs, and loading clears only after
     * marking finishes; if getHistory or markHistoryRead throws, SetLoading(false) is never
     * emitted.
     */
    private fun reload(): Flow<Mutation> = flow {
        emit(Mutation.SetLoading(true))
        emit(Mutation.SetList(notificationRepo.getHistory()))
        notificationRepo.markHistoryRead()

        emit(Mutation.SetLoading(false))
    }

    sealed class Action {
        object Reload : Action()
    }
}
