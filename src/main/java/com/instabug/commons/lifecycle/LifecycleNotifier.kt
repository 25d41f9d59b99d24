/*
 * Keeps lifecycle observers in a LinkedHashSet, so each observer is held once in the order it was
 * added.
 */
package com.instabug.commons.lifecycle

import java.util.concurrent.ScheduledExecutorService

class LifecycleNotifier(private val notificationExecutor: ScheduledExecutorService) {
    private val observers = LinkedHashSet<LifecycleObserver>()

    fun addObserver(observer: LifecycleObserver) {
        // Adding an observer that is already registered has no effect.
        observers.add(observer)
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    interface LifecycleObserver

    companion object

}
