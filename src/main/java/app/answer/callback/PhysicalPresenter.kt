/*
 * Keeps a stored strength value and a repeating one-second timer that restores it, and reports
 * both to the listeners held by CMObserver. refreshPhysical starts the timer only when none runs,
 * while resetPhysical always restarts it from physicalTime; both then send a PhysicalBean. At each
 * zero, onSecond stores the raised strength, reloads secondsLeft and sends a StrengthBean. The
 * timer field doubles as the running flag, so cancelCountdown must clear it.
 */
package app.answer.callback

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean

/**
 * Strength is kept with UtilsMMkv, full on first run. While the recovery countdown runs, each time
 * it runs out one PHYSICAL_STEP comes back, up to MAX_PHYSICAL, and the countdown starts again.
 */
class PhysicalPresenter : CMObserver<PhysicalListener>(), PhysicalManager {

    companion object {
        private const val KEY_STRENGTH = "physical_strength"
        private const val DEFAULT_TIME = 60
    }

    private var physicalTime = DEFAULT_TIME
    private var secondsLeft = 0
    private var timer: ICMTimer? = null

    /**
     * Read from storage on every access, so the value onSecond writes shows at once.
     */
    private val strength: Int
        get() = UtilsMMkv.getLong(KEY_STRENGTH, PhysicalManager.MAX_PHYSICAL.toLong()).toInt()

    override fun getMaxPhysical(): Int = PhysicalManager.MAX_PHYSICAL

    override fun canChallenge(): Boolean = strength >= PhysicalManager.PHYSICAL_STEP

    override fun setPhysicalTime(time: Int?) {
        physicalTime = time ?: DEFAULT_TIME
    }

    override fun isCountingDown(): Boolean = timer != null

    override fun refreshPhysical() {
        if (!isCountingDown()) startCountdown()
        notifyPhysical()
    }

    override fun resetPhysical() {
        cancelCountdown()
        startCountdown()
        notifyPhysical()
    }

    override fun cancelCountdown() {
        timer?.stop()
        timer = null
    }

    private fun startCountdown() {
        secondsLeft = physicalTime
        timer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java).apply {
            start(1000, 1000) { onSecond() }
        }
    }

    private fun onSecond() {
        // Pre-decrement: with physicalTime 60 the ticks take secondsLeft from 60 down, and only
        // the 60th tick reaches 0 and recovers.
        if (--secondsLeft > 0) return
        val recovered = minOf(strength + PhysicalManager.PHYSICAL_STEP, PhysicalManager.MAX_PHYSICAL)
        UtilsMMkv.putLong(KEY_STRENGTH, recovered.toLong())
        secondsLeft = physicalTime
        notifyListener { it.onStrengthChanged(StrengthBean(recovered, secondsLeft)) }
    }

    private fun notifyPhysical() {
        val bean = PhysicalBean(strength, secondsLeft)
        notifyListener { it.onPhysicalChanged(bean) }
    }
}
