/*
 * Shows the player's physical power with a countdown, and only lets a challenge start when it is
 * allowed. A PhysicalManager from AppFactory supplies the data. init wires the views, shows zero
 * power and a zero countdown, then registers a listener whose callbacks redraw the power and
 * restart the countdown with the time the manager reports. onResume asks the manager to refresh,
 * and a finished countdown triggers another refresh unless the manager says it is already counting
 * down.
 */
package app.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.adapter.LazyFragment
import app.answer.callback.PhysicalListener
import app.answer.callback.PhysicalManager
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
import com.alvaza.answer.ui.EnterPageQuestionActivity
import com.alvaza.answer.view.CountDownView
import app.core2.AppFactory
import app.answer.main.databinding.FragmentAnswerBinding
import com.alvaza.answer.utils.CountdownFormatter
import com.model.base.utils.AnswerStorage

@Route(path = "/answer/AnswerFragment")
class AnswerFragment : LazyFragment<FragmentAnswerBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): FragmentAnswerBinding {
        return FragmentAnswerBinding.inflate(inflater)
    }

    /**
     * Created when the fragment is constructed, so it exists before init and onResume use it.
     */
    private val physicalManager = AppFactory.instance.createInstance(PhysicalManager::class.java)

    private inner class CountdownListener(private val binding: FragmentAnswerBinding) : CountDownView.OnTimerChangeListener {
        override fun onTick(time: Int) {
            binding.physicalPowerCountDown.text = CountdownFormatter.format(time)
        }

        // When the view's countdown ends and the manager is idle, a countdown of 60 starts at once
        // and the manager is asked to refresh; its listener callbacks then restart the countdown
        // with the reported time.
        override fun onFinish() {
            if (!physicalManager.isCountingDown()) {
                startCountdown(60)
                physicalManager.refreshPhysical()
            }
        }
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        viewBinding.physicalPowerCountDown.apply {
            AnswerStorage.applyFontSize(this, R.dimen.text_size_rank_count_down)
        }
        viewBinding.currentPhysicalPower.apply {
            AnswerStorage.applyFontSize(this, R.dimen.text_size_rank_power)
        }
    }


    override fun init() {
        super.init()
        // initView must run first: it binds the countdown view to the view lifecycle and attaches
        // the tick listener before resetDisplay starts it.
        initView()
        resetDisplay()
        bindListeners()

    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        physicalManager.refreshPhysical()
    }

    private fun initView() {
        val binding = this.viewBinding
        binding.tvFontSize.setVisible(AnswerStorage.isFontSizeEnabled())
        binding.tvTitle.text = this.resources.getString(R.string.answer_title)
        binding.physicalPowerCountDown.bindLifecycle(this.viewLifecycleOwner)
        binding.physicalPowerCountDown.setOnTimerChangeListener(CountdownListener(binding))
        binding.challenge.setOnClickListener(this::onChallengeClick)
    }

    private fun bindListeners() {
        viewBinding.settings.setOnClickListener(this::onSettingsClick)
        viewBinding.tvFontSize.setOnClickListener(this::onFontSizeClick)
        // Registered with this fragment as the owner; both data callbacks expect a non-null time,
        // because !! throws on null.
        physicalManager.addListener(this, object : PhysicalListener {
            // Whatever the flag's value, each call shows the consume indicator and hides the
            // video-ad view.
            override fun onConsumeStateChanged(consuming: Boolean) {
                viewBinding.consumeStrength.visible()
                viewBinding.videoAd.setInvisible(true)
            }

            override fun onPhysicalChanged(physical: PhysicalBean) {
                showPhysicalPower(physical.physicalStrength)
                startCountdown(physical.physical_time!!)
            }

            override fun onStrengthChanged(physical: StrengthBean) {
                super.onStrengthChanged(physical)
                showPhysicalPower(physical.cur_strength)
                startCountdown(physical.countdown!!)
            }

        })
    }


    private fun startCountdown(time: Int) {
        viewBinding.physicalPowerCountDown.setStartValue(time)
        viewBinding.physicalPowerCountDown.start()
    }

    private fun showPhysicalPower(power: Int) {
        viewBinding.currentPhysicalPower.apply {
            // The resource string is a format pattern and power fills it, for example 0 right
            // after resetDisplay.
            text = String.format(getString(R.string.ranking_list_current_physical_power), power)
        }
    }

    private fun resetDisplay() {
        showPhysicalPower(0)
        startCountdown(0)
    }


    private fun onFontSizeClick(it: View) {
        Bus.postEvent("event_type_show_font_size_dialog")
    }


    private fun onChallengeClick(it: View) {
        // When allowed, the question screen opens only while the fragment is attached to an
        // activity; otherwise a toast shows the hint resource.
        if (physicalManager.canChallenge()) {
            activity?.let {
                startActivity(
                    Intent(
                        context,
                        EnterPageQuestionActivity::class.java
                    )
                )
            }
        } else {
            ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
        }
    }

    private fun onSettingsClick(it: View) {
        navigationActivity("/app/SettingActivity")
    }

}
