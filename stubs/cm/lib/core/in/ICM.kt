// Stand-in for the outside CM library's core interfaces (cm.lib.core.in), written from this
// project's callers: marker types, the observer contract, the thread pool and the timer.
package cm.lib.core.`in`

import androidx.lifecycle.LifecycleOwner

/** Marker for everything a CMFactory creates. */
interface ICMObj

/** Marker: the factory keeps one instance of a manager. */
interface ICMMgr : ICMObj

interface ICMObserver<T> {
    fun addListener(listener: T)

    /** The listener is removed when the owner is destroyed. */
    fun addListener(owner: LifecycleOwner, listener: T)

    fun removeListener(listener: T)
}

interface ICMThreadPool : ICMObj {
    /** Runs onRun on a worker thread, then onComplete on the main thread. */
    fun run(listener: ICMThreadPoolListener)
}

open class ICMThreadPoolListener {
    open fun onRun() {}

    open fun onComplete() {}
}

fun interface ICMTimerListener {
    fun onTick(count: Long)
}

interface ICMTimer : ICMObj {
    /** Ticks on the main looper after delay ms, then every period ms (once when period <= 0). */
    fun start(delay: Long, period: Long, listener: ICMTimerListener): Boolean

    fun stop()
}
