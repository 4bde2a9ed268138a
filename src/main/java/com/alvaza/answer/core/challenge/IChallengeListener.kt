package com.alvaza.answer.core.challenge

import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.TotalGameInfoBean

/**
 * Every callback has an empty default body, so a listener overrides only the results it needs.
 */
interface IChallengeListener {
    /**
     * Each callback has an empty default, so a listener ignores any result it does not override.
     */
    fun onRequestIdiomsFailed(msg: String?) {}

    fun onRequestIdiomsSuccess(info: TotalGameInfoBean) {}

    fun onRequestQuestionsFailed() {}

    fun onRequestQuestionsSuccess(data: DayAnswerListBean) {}

    /**
     * This is the only failure that carries a code as well as a message.
     */
    fun onAnswerIdiomFailed(msg: String?, code: Int) {}

    fun onAnswerIdiomSuccess(result: AnswerResultBean) {}

    fun onGiveUpFailed(msg: String?) {}

    fun onGiveUpSuccess() {}
}
