package com.fenrenia.gpacalculation.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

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
