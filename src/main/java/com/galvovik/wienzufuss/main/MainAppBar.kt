/*
 * Wraps the app bar layout binding. Back and share clicks are forwarded as events on a shared
 * flow, and a MainAppBarConfig is mapped onto view visibility and elevation. applyState always
 * hides the loading indicator, so setLoading(true) only lasts if it is called after applyState.
 */
package com.galvovik.wienzufuss.main

import android.animation.AnimatorInflater
import android.view.View
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.databinding.LayoutAppBarBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MainAppBar(private val binding: LayoutAppBarBinding) {

    /**
     * Both animators are inflated lazily on their first use in applyState, and the same instance
     * is reused after that.
     */
    private val elevationOnAnimator by lazy { AnimatorInflater.loadStateListAnimator(binding.root.context, R.animator.appbar_elevation_on) }
    private val elevationOffAnimator by lazy { AnimatorInflater.loadStateListAnimator(binding.root.context, R.animator.appbar_elevation_off) }
    /**
     * With replay 0, events emitted while nothing collects are lost. While something collects, one
     * extra slot with DROP_OLDEST lets tryEmit always succeed, at the cost of dropping the oldest
     * unread event.
     */
    val events = MutableSharedFlow<MainAppBarEvent>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        binding.btnBack.setOnClickListener { events.tryEmit(MainAppBarEvent.BackPressed) }
        binding.btnShare.setOnClickListener { events.tryEmit(MainAppBarEvent.Share) }
    }

    fun applyState(state: MainAppBarConfig) {
        binding.appBar.visibility = if (state.isToolbarVisible) View.VISIBLE else View.GONE
        binding.btnBack.visibility = if (state.isBackNavigationPossible) View.VISIBLE else View.GONE
        // The share button's visibility is taken from isCancelPossible.
        binding.btnShare.visibility = if (state.isCancelPossible) View.VISIBLE else View.GONE
        binding.appBar.stateListAnimator = if (state.isElevationVisible) elevationOnAnimator else elevationOffAnimator
        setLoading(false)
    }

    fun setLoading(isLoading: Boolean) {
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setTitle(value: String) {
        binding.tvTitle.text = value
    }

    sealed class MainAppBarEvent {
        object Home : MainAppBarEvent()
        object BackPressed : MainAppBarEvent()
        object Share : MainAppBarEvent()
    }
}
