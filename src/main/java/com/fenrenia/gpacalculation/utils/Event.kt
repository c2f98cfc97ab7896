package com.fenrenia.gpacalculation.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<Event<T>>.observeEvent(lifecycleOwner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    this.observe(lifecycleOwner, EventObserver {
         observer(it)
    })
}

inline fun <T> LiveData<Event<T>>.observeEventNotNull(lifecycleOwner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    this.observe(lifecycleOwner, EventObserver {
        // Unlike observeEvent, null contents are dropped before reaching the observer.
        if (it != null) {
            observer(it)
        }
    })
}

/**
 * Content for a LiveData message that must be acted on once, such as a pick or a restart, and not
 * again when an observer re-subscribes.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}

/**
 * Hands an event's content to the lambda the first time it is seen, and ignores it afterwards.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        if (event == null || event.hasBeenHandled) return
        @Suppress("UNCHECKED_CAST")
        onEventUnhandledContent(event.getContentIfNotHandled() as T)
    }
}
