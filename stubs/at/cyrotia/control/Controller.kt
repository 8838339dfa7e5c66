// Replacement of the MVI library at.cyrotia.control, which no registry serves: written from the app's
// callers only. Actions are dispatched without suspending, each action's mutations run concurrently,
// the reducer folds them in order into a StateFlow, and effects are delivered once to one collector.
package at.cyrotia.control

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

interface Controller<Action, State> {
    fun dispatch(action: Action)
    val state: StateFlow<State>
}

interface EffectController<Action, State, Effect> : Controller<Action, State> {
    val effects: Flow<Effect>
}

typealias ControllerHandle<Action, State, Effect> = EffectController<Action, State, Effect>

interface EffectEmitter<Effect> {
    fun emitEffect(effect: Effect)
}

interface MutatorContext<Action, State> {
    val currentState: State
}

interface EffectMutatorContext<Action, State, Effect> : MutatorContext<Action, State>, EffectEmitter<Effect>

interface ReducerContext

interface EffectReducerContext<Effect> : ReducerContext, EffectEmitter<Effect>

interface TransformerContext

interface EffectTransformerContext<Effect> : TransformerContext, EffectEmitter<Effect>

sealed class ControllerStart {
    /** Starts on the first access of [Controller.state] or the first [Controller.dispatch]. */
    object Lazy : ControllerStart()
    object Immediately : ControllerStart()
}

sealed class ControllerLog {
    object None : ControllerLog()
    object Println : ControllerLog()
}

fun <Action, Mutation, State> CoroutineScope.createController(
    initialState: State,
    mutator: MutatorContext<Action, State>.(action: Action) -> Flow<Mutation> = { emptyFlow() },
    reducer: ReducerContext.(mutation: Mutation, previousState: State) -> State = { _, previousState -> previousState },
    mutationsTransformer: TransformerContext.(mutations: Flow<Mutation>) -> Flow<Mutation> = { it },
    controllerLog: ControllerLog = ControllerLog.None,
    controllerStart: ControllerStart = ControllerStart.Lazy
): Controller<Action, State> =
    createEffectController<Action, Mutation, State, Nothing>(initialState, mutator, reducer, mutationsTransformer, controllerLog, controllerStart)

fun <Action, Mutation, State, Effect> CoroutineScope.createEffectController(
    initialState: State,
    mutator: EffectMutatorContext<Action, State, Effect>.(action: Action) -> Flow<Mutation> = { emptyFlow() },
    reducer: EffectReducerContext<Effect>.(mutation: Mutation, previousState: State) -> State = { _, previousState -> previousState },
    mutationsTransformer: EffectTransformerContext<Effect>.(mutations: Flow<Mutation>) -> Flow<Mutation> = { it },
    controllerLog: ControllerLog = ControllerLog.None,
    controllerStart: ControllerStart = ControllerStart.Lazy
): EffectController<Action, State, Effect> =
    ControllerImpl(this, initialState, mutator, reducer, mutationsTransformer, controllerLog).also {
        if (controllerStart == ControllerStart.Immediately) it.start()
    }

private class ControllerImpl<Action, Mutation, State, Effect>(
    private val scope: CoroutineScope,
    initialState: State,
    private val mutator: EffectMutatorContext<Action, State, Effect>.(action: Action) -> Flow<Mutation>,
    private val reducer: EffectReducerContext<Effect>.(mutation: Mutation, previousState: State) -> State,
    private val mutationsTransformer: EffectTransformerContext<Effect>.(mutations: Flow<Mutation>) -> Flow<Mutation>,
    private val controllerLog: ControllerLog
) : EffectController<Action, State, Effect>, EffectMutatorContext<Action, State, Effect>,
    EffectReducerContext<Effect>, EffectTransformerContext<Effect> {

    private val mutableState = MutableStateFlow(initialState)
    private val actions = Channel<Action>(Channel.UNLIMITED)
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    private val started = AtomicBoolean(false)

    override val state: StateFlow<State>
        get() = mutableState.also { start() }

    override val currentState: State
        get() = mutableState.value

    override val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    override fun dispatch(action: Action) {
        log("action", action)
        actions.trySend(action)
        start()
    }

    override fun emitEffect(effect: Effect) {
        log("effect", effect)
        effectChannel.trySend(effect)
    }

    fun start() {
        if (!started.compareAndSet(false, true)) return
        val mutations = channelFlow {
            for (action in actions) launch { mutator(this@ControllerImpl, action).collect { send(it) } }
        }
        scope.launch {
            mutationsTransformer(this@ControllerImpl, mutations).collect { mutation ->
                log("mutation", mutation)
                mutableState.value = reducer(this@ControllerImpl, mutation, mutableState.value)
                log("state", mutableState.value)
            }
        }
    }

    private fun log(what: String, value: Any?) {
        if (controllerLog == ControllerLog.Println) println("Controller $what: $value")
    }
}
