/*
 * Contract for a manager that tracks physical power, its countdown and whether a challenge is
 * allowed, and notifies PhysicalListener observers through the ICMObserver methods it inherits.
 */
package app.answer.callback

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface PhysicalManager : ICMMgr, ICMObserver<PhysicalListener> {

    companion object {
        const val MAX_PHYSICAL = 20
        const val PHYSICAL_STEP = 5
    }

    /**
     * Unless overridden, this returns 0 and does not read MAX_PHYSICAL.
     */
    fun getMaxPhysical(): Int {
        return 0
    }

    fun canChallenge(): Boolean

    fun setPhysicalTime(time: Int?)

    fun isCountingDown(): Boolean

    /**
     * 刷新体力值
     */
    fun refreshPhysical()

    /**
     * 重置体力
     */
    fun resetPhysical()

    fun cancelCountdown()
}
