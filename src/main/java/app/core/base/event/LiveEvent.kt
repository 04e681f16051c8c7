/*
 * Keeps a set of EventObserver wrappers beside the LiveData's own observers. setValue arms every
 * wrapper, then LiveData dispatches; each wrapper forwards once and disarms, so a later redelivery
 * of the same value does nothing. Plain observe still receives every dispatch.
 */
package app.core.base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-shot events. Observed with observe it behaves as any LiveData; observed with
 * observeEvent, each value set is delivered once, and not again when the observer becomes active
 * anew (for example after a configuration change).
 */
class LiveEvent<T> : MutableLiveData<T>() {
    /**
     * The wrappers that setValue arms. LiveData calls removeObserver with the wrapper when its
     * owner is destroyed, which drops the wrapper here too.
     */
    private val eventObservers = LinkedHashSet<EventObserver<in T>>()

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = EventObserver(observer)
        eventObservers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observer is EventObserver<*>) {
            eventObservers.remove(observer)
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // postValue also ends here on the main thread, so posted values are armed as well.
        eventObservers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class EventObserver<T>(val observer: Observer<T>) : Observer<T> {
        /**
         * Starts false, so a value set before observeEvent is not delivered to the new observer
         * when it first becomes active.
         */
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
