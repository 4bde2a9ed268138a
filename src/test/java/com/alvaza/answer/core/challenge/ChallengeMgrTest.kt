package com.alvaza.answer.core.challenge

import app.core2.AppFactory
import backend.Backend
import app.waitUntil
import backend.TestBackend
import com.alvaza.answer.bean.AnswerBean
import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.TotalGameInfoBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChallengeMgrTest {
    private val mgr = AppFactory.instance.createInstance(IChallengeMgr::class.java)
    private val results = mutableListOf<Any?>()
    private val listener = object : IChallengeListener {
        override fun onRequestIdiomsSuccess(info: TotalGameInfoBean) { results.add(info.totalProgress) }
        override fun onRequestIdiomsFailed(msg: String?) { results.add("idioms failed") }
        override fun onAnswerIdiomSuccess(result: AnswerResultBean) { results.add(result.score) }
        override fun onAnswerIdiomFailed(msg: String?, code: Int) { results.add("$msg $code") }
        override fun onGiveUpSuccess() { results.add("gave up") }
        override fun onGiveUpFailed(msg: String?) { results.add("give up failed: $msg") }
    }
    private var backend: Backend? = null

    init {
        mgr.addListener(listener)
    }

    @After
    fun stop() {
        mgr.removeListener(listener)
        backend?.stop()
    }

    private fun next(request: () -> Unit): Any? {
        results.clear()
        request()
        waitUntil { results.isNotEmpty() }
        return results.single()
    }

    @Test
    fun idiomRequestsGetTheServersReplies() {
        backend = TestBackend.start()
        assertEquals(4, next { mgr.requestIdioms() })
        assertEquals(20, next { mgr.answerIdiom(listOf(AnswerBean(1, "足"), AnswerBean(2, "兔"), AnswerBean(3, "错")), 0) })
        assertEquals("gave up", next { mgr.giveUpIdiomChallenge(1) })
    }

    @Test
    fun failuresReachTheFailureCallbacks() {
        // A failure code keeps the server's message and code.
        var server = TestBackend.raw("""{"code":0,"msg":"bad"}""")
        assertEquals("bad 0", next { mgr.answerIdiom(emptyList(), 0) })
        server.stop(0)
        // An empty or non-JSON body, or a success without data, fails too.
        for (body in listOf("", "<html>", """{"code":1,"msg":"ok"}""")) {
            server = TestBackend.raw(body)
            // Only the JSON body carries a message, so the expected text holds ok for it and null
            // for the others.
            assertEquals("give up failed: ${if (body.startsWith("{")) "ok" else null}", next { mgr.giveUpIdiomChallenge(0) })
            server.stop(0)
        }
        // With the server down no bean comes, and the HTTP code (-1) stands in.
        TestBackend.down()
        assertEquals("idioms failed", next { mgr.requestIdioms() })
        // With no reply, the failure callback gets a null message and -1 as the code.
        assertEquals("null -1", next { mgr.answerIdiom(emptyList(), 0) })
    }
}
