/*
 * Shows the current physical power and a countdown, both driven by PhysicalManager. It can also
 * act as the entry into the challenge. init sets both displays to zero, wires the countdown view,
 * and registers a manager listener. Each physical or strength update rewrites the value and
 * restarts the countdown from the seconds it carries. Both onResume and a finished countdown ask
 * the manager to reset. When the arguments set isToChallenge, tapping the root opens
 * EnterPageQuestionActivity if canChallenge allows it; otherwise a toast is shown.
 */
package com.alvaza.answer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cm.lib.utils.setOnceClickListener
import cm.logic.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.answer.R
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import app.answer.callback.PhysicalListener
import app.answer.callback.PhysicalManager
import app.core2.AppFactory
import com.alvaza.answer.databinding.FragmentPhysicalPowerBinding
import com.alvaza.answer.utils.CountdownFormatter
import com.alvaza.answer.view.CountDownView
import com.model.base.base.BaseFragment

@Route(path = "/idiom/PhysicalPowerFragment")
class PhysicalPowerFragment : BaseFragment<FragmentPhysicalPowerBinding>() {

    private val physicalMgr: PhysicalManager =
        AppFactory.instance.createInstance(PhysicalManager::class.java)

    companion object {
        fun isToChallenge(arguments: Bundle?): Boolean {
            // Returns false when the bundle is null or has no such key.
            return arguments?.getBoolean("isToChallenge", false) ?: false
        }
    }

    override fun init() {
        initDefaultValue()
        initView()
        initListener()
    }

    private fun initView() {
        viewBinding.apply {
            // Ties the timer to the fragment's view lifecycle rather than to the fragment itself.
            countDownView.bindLifecycle(viewLifecycleOwner)
            countDownView.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
                override fun onTick(currentSecond: Int) {
                    // Each tick replaces the view's text with the formatted remaining seconds.
                    countDownView.apply { text = CountdownFormatter.format(currentSecond) }
                }

                override fun onFinish() {
                    // Only when the manager reports no countdown of its own does this restart a
                    // local 60-second countdown and request a reset.
                    if (!physicalMgr.isCountingDown()) {
                        changeCurrentCountdown(60)
                        physicalMgr.resetPhysical()
                    }
                }
            })

            if (isToChallenge(arguments)) {
                root.setOnceClickListener {
                    if (physicalMgr.canChallenge()) {
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached, so the null check runs first.
                        if (activity != null) {
                            startActivity(Intent(requireActivity(), EnterPageQuestionActivity::class.java))
                        }
                    } else {
                        ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after init, so a reset is requested each
        // time the fragment returns to the foreground.
        physicalMgr.resetPhysical()
    }

    private fun changeCurrentCountdown(countdown: Int) {
        viewBinding.countDownView.apply {
            // The start value must be set before start(); initDefaultValue passes 0 here.
            setStartValue(countdown)
            start()
        }
    }

    private fun changeCurrentPhysicalPower(value: Int) {
        viewBinding.currentPhysicalPower.apply {
            // Fills the resource's placeholder with the number, for example 5 for a power of 5.
            text = String.format(
                getString(R.string.ranking_list_current_physical_power),
                value
            )
        }
    }

    private fun initDefaultValue() {
        changeCurrentPhysicalPower(0)
        changeCurrentCountdown(0)
    }

    private fun initListener() {
        physicalMgr.addListener(this, object : PhysicalListener {
            override fun onConsumeStateChanged(consuming: Boolean) {
            }

            /**
             * 体力变化
             */
            override fun onPhysicalChanged(physical: PhysicalBean) {
                changeCurrentPhysicalPower(physical.physicalStrength)
                // The !! throws NullPointerException if the update carries no physical_time.
                changeCurrentCountdown(physical.physical_time!!)
            }

            /**
             * 能量变化
             */
            override fun onStrengthChanged(physical: StrengthBean) {
                super.onStrengthChanged(physical)
                changeCurrentPhysicalPower(physical.cur_strength)
                // As above, a null countdown in the update throws here.
                changeCurrentCountdown(physical.countdown!!)
            }
        })
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentPhysicalPowerBinding {
        return FragmentPhysicalPowerBinding.inflate(inflater)
    }

}
