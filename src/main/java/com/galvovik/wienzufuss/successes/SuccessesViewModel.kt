/*
 * Holds the state of a successes screen: the user, a loading flag, health-permission status, the
 * selected time period, health data for display, a ranking and login status. Each incoming Action
 * becomes a flow of Mutations, and the reducer folds each Mutation into a copy of the previous
 * State. Simple actions map to one mutation. Reload hands off to a separate mutator that also gets
 * the effect context, so it can emit Events. A user-loading flow is merged alongside all action
 * flows from the start.
 */
package com.galvovik.wienzufuss.successes

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.ControllerLog
import at.cyrotia.control.EffectMutatorContext
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.health.Health
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.RankingRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import org.threeten.bp.LocalDate

/**
 * The repositories are public, so helpers given this view model can reach them; userRepo is also
 * queried directly for CheckUserLoggedIn.
 */
class SuccessesViewModel(
    val healthRepo: HealthRepository,
    val rankingRepo: RankingRepository,
    val userRepo: UserRepository,
) : EffectViewModel<SuccessesViewModel.Action, SuccessesViewModel.State, SuccessesViewModel.Event>() {

    /**
     * Defaults apply only when State is constructed, so copy() in the reducer keeps the current
     * values. The period runs from today minus 6 through today inclusive; if today is day 10, it
     * covers days 4 to 10. isUserLoggedIn starts true until CheckUserLoggedIn reports otherwise.
     */
    data class State(
        val user: User? = null,
        val isLoading: Boolean = false,
        val areHealthPermissionsGranted: Boolean = false,
        // The last seven days, ending today
        val selectedTimePeriod: SelectedTimePeriod = LocalDate.now().let { today ->
            SelectedTimePeriod(
                SelectedTab.DAY,
                today.minusDays(6),
                today
            )
        },
        val healthUiData: HealthUiData? = null,
        val ranking: Ranking? = null,
        val isUserLoggedIn: Boolean = true
    )

    /**
     * Keeps its own selectedTimePeriod, separate from State's, because SetSelectedTimePeriod
     * updates only State's copy. The two can differ until new health data arrives.
     */
    data class HealthUiData(
        val selectedTimePeriod: SelectedTimePeriod,
        val mostSteps: Pair<LocalDate, Int>?,
        val healthData: List<Health>?,
        val historySteps: Map<String, Int>?,
        val dailyGoalSteps: Int
    )

    sealed class Action {
        data class IsLoading(val loading: Boolean) : Action()
        data class SelectTimePeriod(val selectedTimePeriod: SelectedTimePeriod) : Action()
        // A missing argument counts as not granted.
        data class HealthPermissionsGranted(val granted: Boolean = false) : Action()
        // Its mutations come from SuccessesViewModelReloadMutator rather than a single fixed
        // mutation.
        object Reload : Action()
        object CheckUserLoggedIn : Action()
    }

    /**
     * Events are sent beside the state and never pass through the reducer.
     */
    sealed class Event {
        data class Error(val throwable: Throwable) : Event()
        data class ReloadAnonymousData(
            val selectedTimePeriod: SelectedTimePeriod,
            val dailyGoalSteps: Int
        ) : Event()
    }

    /**
     * Each mutation replaces exactly one State field and leaves the others unchanged.
     */
    sealed class Mutation {
        data class SetSelectedTimePeriod(val selectedTimePeriod: SelectedTimePeriod) : Mutation()
        data class SetHealthUiData(val healthUiData: HealthUiData) : Mutation()
        data class SetIsUserLoggedIn(val isUserLoggedIn: Boolean) : Mutation()
        /**
         * Non-null, so no mutation can reset ranking back to null.
         */
        data class SetRanking(val ranking: Ranking) : Mutation()
        /**
         * Nullable, so this can also clear the user.
         */
        data class SetUser(val user: User?) : Mutation()
        data class SetLoading(val loading: Boolean) : Mutation()
        data class SetHealthPermissionsGranted(val granted: Boolean = false) : Mutation()
    }

    /**
     * The controller runs in viewModelScope, so its flows stop when the view model is cleared.
     * ControllerLog.Println prints its activity.
     */
    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Event>(
        initialState = State(),
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetUser -> previousState.copy(user = mutation.user)
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.loading)
                is Mutation.SetSelectedTimePeriod -> previousState.copy(selectedTimePeriod = mutation.selectedTimePeriod)
                is Mutation.SetHealthPermissionsGranted -> previousState.copy(
                    areHealthPermissionsGranted = mutation.granted
                )
                is Mutation.SetIsUserLoggedIn -> previousState.copy(isUserLoggedIn = mutation.isUserLoggedIn)
                is Mutation.SetHealthUiData -> previousState.copy(healthUiData = mutation.healthUiData)
                is Mutation.SetRanking -> previousState.copy(ranking = mutation.ranking)
            }
        },
        mutator = { action ->
            when (action) {
                is Action.IsLoading -> flowOf(
                    Mutation.SetLoading(
                        action.loading
                    )
                )
                is Action.SelectTimePeriod -> flowOf(
                    Mutation.SetSelectedTimePeriod(action.selectedTimePeriod)
                )
                is Action.HealthPermissionsGranted -> flowOf(Mutation.SetHealthPermissionsGranted(action.granted))
                is Action.Reload -> reload()
                is Action.CheckUserLoggedIn -> flowOf(Mutation.SetIsUserLoggedIn(userRepo.isLoggedIn()))
            }
        },
        mutationsTransformer = { flows ->
            // Mutations from actions run alongside those emitted by the view model itself
            merge(flows, flow(SuccessesViewModelUserLoader(this@SuccessesViewModel)))
        },
        controllerLog = ControllerLog.Println,
    )

    /**
     * Declared on the mutator context so the reload mutator receives both the view model and the
     * context. The flow is cold, so the mutator runs only once the controller collects it.
     */
    private fun EffectMutatorContext<Action, State, Event>.reload(): Flow<Mutation> {
        return flow(SuccessesViewModelReloadMutator(this@SuccessesViewModel, this))
    }
}
