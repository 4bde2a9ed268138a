/*
 * Wraps four challenge endpoints: fetching idiom games, fetching daily choice questions,
 * submitting idiom answers and giving up an idiom challenge. Each method builds a URL through
 * ApiUrls, sends its parameters with HttpUtils.request, and in the callback reads the body via
 * ResponseUtils and parses it with Gson into a BaseBean of that endpoint's payload type. An empty
 * body or a parse exception leaves the result null, and ResponseUtils.isRequestFailed then chooses
 * between the failure and success callbacks. Those callbacks reach the registered
 * IChallengeListener instances through notifyListener from CMObserver, and no state is kept
 * between calls.
 */
package com.alvaza.answer.core.challenge

import cm.lib.core.im.CMObserver

import com.alvaza.answer.bean.AnswerBean
import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.TotalGameInfoBean
import com.alvaza.answer.core.ApiUrls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.HttpUtils
import com.model.base.utils.ResponseUtils

/**
 * Listeners are registered on the CMObserver base; each request method returns nothing and reports
 * its outcome only through those listeners.
 */
class ChallengeMgr : CMObserver<IChallengeListener>(), IChallengeMgr {

    override fun requestIdioms() {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/data")
        val map = mapOf<String, String>()

        HttpUtils.request(url, map) { result ->

            val data = try {
                val body = ResponseUtils.getResponseBody(result)
                if (body.isNotEmpty()) Gson().fromJson<BaseBean<TotalGameInfoBean>>(
                    body, object : TypeToken<BaseBean<TotalGameInfoBean>>() {}.type
                ) else null
            } catch (e: Exception) {
                null
            }

            if (ResponseUtils.isRequestFailed(data)) {
                notifyListener { it.onRequestIdiomsFailed(data?.msg) }
            } else {
                // total progress is the number of games in the list
                data?.data?.totalProgress = data?.data?.data?.size
                // The two !! assertions expect that a response not flagged as failed carries both
                // a bean and a non-null payload.
                notifyListener { it.onRequestIdiomsSuccess(data!!.data!!) }
            }
        }
    }

    override fun requestQuestions() {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/choice_question/data")
        val map = mapOf<String, String>()
        HttpUtils.request(url, map) { result ->
            val data = try {
                val body = ResponseUtils.getResponseBody(result)
                if (body.isNotEmpty()) Gson().fromJson<BaseBean<DayAnswerListBean>>(
                    body, object : TypeToken<BaseBean<DayAnswerListBean>>() {}.type
                ) else null
            } catch (e: Exception) {
                null
            }

            if (ResponseUtils.isRequestFailed(data)) {
                notifyListener { it.onRequestQuestionsFailed() }
            } else {
                notifyListener { it.onRequestQuestionsSuccess(data!!.data!!) }
            }
        }
    }

    override fun answerIdiom(answers: List<AnswerBean>, isTask: Int) {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/answer")
        val map = mutableMapOf<String, Any>()
        // The whole answer list is sent as one JSON string in the answers field, so a list of two
        // AnswerBean objects becomes a JSON array string holding two objects.
        val answersStr = Gson().toJson(answers)
        map["answers"] = answersStr
        map["is_task"] = isTask
        HttpUtils.request(url, map) { result ->
            val data = try {
                val body = ResponseUtils.getResponseBody(result)
                if (body.isNotEmpty())
                    Gson().fromJson<BaseBean<AnswerResultBean>>(
                        body,
                        object : TypeToken<BaseBean<AnswerResultBean>>() {}.type
                    ) else null
            } catch (e: Exception) {
                null
            }
            if (ResponseUtils.isRequestFailed(data)) {
                // When the bean or its code is missing, the HTTP response code is passed instead,
                // so listeners still receive a code.
                notifyListener({ it.onAnswerIdiomFailed(data?.msg, data?.code ?: result.responseCode) })
            } else {
                notifyListener({ it.onAnswerIdiomSuccess(data!!.data!!) })
            }
        }
    }

    override fun giveUpIdiomChallenge(isTask: Int) {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/give_up")
        val map = mutableMapOf<String, Any>()
        map["is_task"] = isTask
        HttpUtils.request(url, map) { result ->
            val data = try {
                val body = ResponseUtils.getResponseBody(result)
                // Typed as BaseBean<Any> because this call reads only the status and msg and never
                // uses the payload.
                if (body.isNotEmpty()) Gson().fromJson<BaseBean<Any>>(
                    body,
                    object : TypeToken<BaseBean<Any>>() {}.type
                ) else null
            } catch (e: Exception) {
                null
            }
            if (ResponseUtils.isRequestFailed(data)) {
                notifyListener { it.onGiveUpFailed(data?.msg) }
            } else {
                notifyListener { it.onGiveUpSuccess() }
            }
        }
    }

}
