/*
 * Callbacks for physical power, strength and consume-state updates; every method has an empty
 * default body, so implementers override only the ones they need.
 */
package app.answer.callback

import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean

interface PhysicalListener {
    fun onPhysicalChanged(physical: PhysicalBean) {}

    fun onStrengthChanged(physical: StrengthBean) {}

    fun onConsumeStateChanged(consuming: Boolean) {}

}
