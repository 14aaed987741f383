/*
 * Records moves between foreground and background as analytics events: on ON_START and ON_STOP it
 * launches a GlobalScope coroutine that passes event code 0 or 1 to EventService.addEvent.
 */
package com.galvedex.analytics.appeventlisteners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.repository.EventService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppLifecycleListener(private val appEventRepository: EventService) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // GlobalScope is not bound to any lifecycle, so the write goes on after this callback
        // returns.
        GlobalScope.launch {
            // event type 1: app moved to background
            appEventRepository.addEvent(1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        GlobalScope.launch {
            // event type 0: app moved to foreground
            appEventRepository.addEvent(0)
        }
    }
}
