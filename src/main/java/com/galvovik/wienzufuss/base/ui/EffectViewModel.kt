package com.galvovik.wienzufuss.base.ui

import at.cyrotia.control.EffectController
import kotlinx.coroutines.flow.Flow

/** A subclass overrides [store], [controller] or [processor]; each falls back on the next. */
abstract class EffectViewModel<Action, State, Effect> : StateViewModel<Action, State>() {

    override val store: EffectController<Action, State, Effect>
        get() = processor

    override val controller: EffectController<Action, State, Effect>
        get() = store

    open val processor: EffectController<Action, State, Effect>
        get() = controller

    val effects: Flow<Effect>
        get() = processor.effects

    fun effects(): Flow<Effect> = effects
}
