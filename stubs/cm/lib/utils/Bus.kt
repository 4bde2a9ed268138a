// Stand-in for the outside CM library's event bus: in-process, each registration removed when its
// owner is destroyed. Events are delivered on the main thread.
package cm.lib.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Bus {
    private val receivers = mutableListOf<Pair<String, () -> Unit>>()
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postEvent(type: String) {
        val deliver = Runnable { receivers.filter { it.first == type }.forEach { it.second() } }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else handler.post(deliver)
    }

    @JvmStatic
    fun registerEventType(owner: LifecycleOwner, type: String, block: () -> Unit) {
        val receiver = type to block
        receivers.add(receiver)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) receivers.remove(receiver)
            }
        })
    }
}
