// Stand-in for the outside CM library's observer base classes, written from this project's callers.
package cm.lib.core.im

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cm.lib.core.`in`.ICMObserver

fun interface ICMListenerAction<T> {
    fun onNotify(listener: T)
}

open class CMObserver<T> : ICMObserver<T> {
    private val listeners = mutableListOf<T>()

    override fun addListener(listener: T) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    override fun addListener(owner: LifecycleOwner, listener: T) {
        addListener(listener)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    removeListener(listener)
                }
            }
        })
    }

    override fun removeListener(listener: T) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /** A copy, so a listener may remove itself while being told. */
    fun getListenerList(): List<T> = synchronized(listeners) { ArrayList(listeners) }

    fun notifyListener(action: ICMListenerAction<T>) {
        for (listener in getListenerList()) action.onNotify(listener)
    }
}

open class CMObserverIntelligence<T> : CMObserver<T>()
