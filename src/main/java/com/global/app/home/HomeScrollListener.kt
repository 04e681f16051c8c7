/*
 * Maps each RecyclerView scroll-state change to a Boolean on the shared LiveEvent.
 */
package com.global.app.home

import androidx.recyclerview.widget.RecyclerView
import app.core.base.event.LiveEvent

/**
 * Tells the home tab whether one of its lists is being scrolled: true while it moves, false once it rests.
 */
class HomeScrollListener(private val refreshEvent: LiveEvent<Boolean>) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // DRAGGING and SETTLING both give true, so a fling sends true twice before IDLE sends
        // false.
        refreshEvent.value = newState != RecyclerView.SCROLL_STATE_IDLE
    }
}
