/*
 * Shows a countdown while the day's questions are requested, and opens QuestionDayActivity only
 * after both the countdown has finished and the questions have loaded. init starts the countdown
 * and the request together. Each completion callback records its outcome in a nullable flag and
 * then calls toQuestionPage, which acts only once both flags are settled. A failed request closes
 * the screen at once. If the countdown ends before the questions arrive, a loading dialog covers
 * the wait.
 */
package com.alvaza.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import com.alvaza.answer.R
import com.alvaza.answer.bean.DayAnswerListBean
import app.core2.AppFactory
import com.alvaza.answer.core.challenge.IChallengeListener
import com.alvaza.answer.core.challenge.IChallengeMgr
import com.alvaza.answer.databinding.ActivityEnterPageQuestionBinding
import com.alvaza.answer.dialog.LoadingDialog
import com.alvaza.answer.view.CountDownView
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.utils.AnswerStorage

class EnterPageQuestionActivity : BaseActivity<ActivityEnterPageQuestionBinding>() {

    private val challengeMgr: IChallengeMgr =
        AppFactory.instance.createInstance(IChallengeMgr::class.java)

    private var mData: DayAnswerListBean? = null
    /**
     * Null until the countdown finishes, then true; nothing here sets it back or to false.
     */
    private var isInitCountdownOver: Boolean? = null
    /**
     * Three states: null while the request is pending, true on success, false on failure.
     * toQuestionPage picks its branch from this value.
     */
    private var isLoadIdiomsSuccess: Boolean? = null

    override fun initViewBinding(inflater: LayoutInflater): ActivityEnterPageQuestionBinding {
        return ActivityEnterPageQuestionBinding.inflate(inflater)
    }

    override fun init() {
        ActivityUtils.setup(this)
        initListener()
        changeTextSize()
        viewBinding.countDownView.start()
        // The request is sent after initListener, so its success or failure callback is already
        // registered.
        challengeMgr.requestQuestions()
    }

    private fun changeTextSize() {
        AnswerStorage.applyFontSize(viewBinding.physicalPowerDescribe, R.dimen.toolbar_title_18)
    }

    private fun initListener() {
        viewBinding.countDownView.bindLifecycle(this)
        viewBinding.countDownView.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTick(currentSecond: Int) {
                super.onTick(currentSecond)
            }

            override fun onFinish() {
                isInitCountdownOver = true

                // If the questions are already loaded this navigates at once; otherwise
                // toQuestionPage shows the loading dialog.
                toQuestionPage()
            }
        })


        challengeMgr.addListener(this, object : IChallengeListener {
            override fun onRequestQuestionsFailed() {
                isLoadIdiomsSuccess = false
                finish()
            }

            override fun onRequestQuestionsSuccess(mDayAnswerListBean: DayAnswerListBean) {
                isLoadIdiomsSuccess = true
                mData = mDayAnswerListBean

                // If the countdown is still running, toQuestionPage returns at its first check,
                // and the later onFinish call does the navigation.
                toQuestionPage()
            }
        })
    }

    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Opens the question page once the countdown is over and the idioms have loaded;
     * shows the loading dialog while the idioms are still loading.
     */
    private fun toQuestionPage() {
        // A success that arrives before the countdown ends stops here and waits for onFinish.
        if (isInitCountdownOver != true)
            return

        this.isLoadIdiomsSuccess.also {
            when (it) {
                null -> showLoading()
                // The failure callback has already called finish(), so nothing is left to do.
                false -> {
                }
                true -> {
                    hideLoading()

                    Intent(this, QuestionDayActivity::class.java)
                        .apply { putExtra("data", mData) }
                        .let { startActivity(it) }

                    // Closing this screen keeps it out of the back stack behind the question page.
                    finish()
                }
            }
        }
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }
}
