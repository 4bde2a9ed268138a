/*
 * Declares an ICMMgr that IChallengeListener observers register with, to request idioms and
 * questions, send answers and give up.
 */
package com.alvaza.answer.core.challenge

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.answer.bean.AnswerBean

interface IChallengeMgr : ICMMgr, ICMObserver<IChallengeListener> {
    fun requestIdioms()

    fun requestQuestions()

    fun answerIdiom(answers: List<AnswerBean>, isTask: Int)

    fun giveUpIdiomChallenge(isTask: Int)
}
