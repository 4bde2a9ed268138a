/*
 * Shows the player's current physical power and a refill countdown, and lets them start a
 * challenge only when the physical manager allows it. The init order is: initView wires the timer
 * and the challenge button, initDefaultValue shows zeros, and initListener subscribes to the
 * manager. After that, the manager's listener callbacks are the only place the labels get fresh
 * values. The countdown's onFinish and each onResume both call resetPhysical on the same manager
 * instance.
 */
package com.alvaza.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import app.adapter.LazyFragment
import app.answer.callback.PhysicalManager
import app.core2.AppFactory
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.setInvisible
import cm.lib.utils.setVisible
import cm.lib.utils.visible
import cm.logic.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.answer.R
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import app.answer.callback.PhysicalListener
import com.alvaza.answer.databinding.FragmentIdiomBinding
import com.alvaza.answer.utils.CountdownFormatter
import com.alvaza.answer.view.CountDownView
import com.model.base.utils.AnswerStorage

@Route(path = "/idiom/IdiomFragment")
class RankingListFragment : LazyFragment<FragmentIdiomBinding>() {

    /**
     * One manager instance per fragment, shared by the timer callback, the challenge button, the
     * listener and onResume.
     */
    private val physicalMgr: PhysicalManager =
        AppFactory.instance.createInstance(PhysicalManager::class.java)

    override fun initViewBinding(
        inflater: LayoutInflater
    ): FragmentIdiomBinding {
        return FragmentIdiomBinding.inflate(inflater)
    }

    private fun initView() {
        viewBinding.apply {
            tvFontSize.setVisible(AnswerStorage.isFontSizeEnabled())
            title.text = resources.getString(R.string.idiom_title)
            // Passes the view lifecycle owner rather than the fragment, because the bound views
            // live only as long as that owner.
            physicalPowerCountDown.bindLifecycle(viewLifecycleOwner)
            physicalPowerCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
                override fun onTick(currentCountDown: Int) {
                    // Each tick rewrites the label with the formatted remaining count.
                    physicalPowerCountDown.text = CountdownFormatter.format(currentCountDown)
                }

                override fun onFinish() {
                    // 倒计时结束后重新开始60秒倒计时并刷新体力
                    if (!physicalMgr.isCountingDown()) {
                        changeCurrentCountdown(60)
                        physicalMgr.resetPhysical()
                    }
                }

            })

            challengeBtn.setOnClickListener {
                // Without enough power only a toast appears; activity?.apply skips the start if
                // the fragment is detached.
                if (physicalMgr.canChallenge()) {
                    activity?.apply {
                        startActivity(Intent(this, EnterPageQuestionActivity::class.java))
                    }
                } else {
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                }
            }
        }
    }

    private fun changeCurrentCountdown(currentCountDown: Int) {
        this.viewBinding.apply {
            physicalPowerCountDown.setStartValue(currentCountDown)
            physicalPowerCountDown.start()
        }

    }

    private fun changeCurrentPhysicalPower(currentValue: Int) {
        val format = getString(R.string.ranking_list_current_physical_power)
        viewBinding.apply {
            // The string resource supplies the pattern, so a value of 5 fills its placeholder.
            currentPhysicalPower.text = String.format(format, currentValue)
        }
    }

    private fun initDefaultValue() {
        changeCurrentPhysicalPower(0)
        changeCurrentCountdown(0)
    }

    private fun initListener() {
        viewBinding.settingBtn.setOnClickListener {
            navigationActivity("/app/SettingActivity")
        }
        viewBinding.tvFontSize.setOnClickListener {
            Bus.postEvent("event_type_show_font_size_dialog")
        }
        // Both callbacks set the power label and restart the timer from the bean's value;
        // physical_time and countdown must be non-null here, or the !! throws.
        physicalMgr.addListener(this,object :PhysicalListener{
            override fun onPhysicalChanged(physical: PhysicalBean) {
                changeCurrentPhysicalPower(physical.physicalStrength)
                changeCurrentCountdown(physical.physical_time!!)
            }
            override fun onStrengthChanged(physical: StrengthBean) {
                super.onStrengthChanged(physical)
                changeCurrentPhysicalPower(physical.cur_strength)
                changeCurrentCountdown(physical.countdown!!)
            }

             override fun onConsumeStateChanged(consuming: Boolean) {
                 viewBinding.consumeStrength.visible()
                 viewBinding.videoAd.setInvisible(true)
            }
        })
    }

    /**
     * Reapplies the rank-specific dimensions to the two numeric labels whenever the font size
     * setting changes.
     */
    override fun fontSizeChange() {
        super.fontSizeChange()
        viewBinding.apply {
            AnswerStorage.applyFontSize(physicalPowerCountDown, R.dimen.text_size_rank_count_down)
            AnswerStorage.applyFontSize(currentPhysicalPower, R.dimen.text_size_rank_power)
        }
    }

    override fun init() {
        super.init()
        // Views and zero defaults come before the subscription so that the first manager report
        // overwrites the zeros.
        initView()
        initDefaultValue()
        initListener()
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        // Each time the page resumes it asks the manager to reset, so the shown power is requested
        // again.
        physicalMgr.resetPhysical()
    }
}
