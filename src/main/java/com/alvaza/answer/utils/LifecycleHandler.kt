/*
 * A Handler that adds itself as an observer of the given owner's lifecycle when constructed and
 * clears its queue on destroy, so no posted work runs after the page is gone; the looper defaults
 * to the main one.
 */
package com.alvaza.answer.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.JvmOverloads

/**
 * 监听页面生命周期的Handler
 * @param lifecycleOwner 页面的LifecycleOwner
 * @param callback Handler.Callback
 * 在onDestroy的时候再remove掉Looper的消息队列中期望执行但是目前还没有执行完成的Runnable和Message
 */
class LifecycleHandler @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner,
    looper: Looper = Looper.getMainLooper(),
    callback: Handler.Callback? = null
) : Handler(looper, callback), DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A null token matches every pending callback and message.
        removeCallbacksAndMessages(null)
    }
}
