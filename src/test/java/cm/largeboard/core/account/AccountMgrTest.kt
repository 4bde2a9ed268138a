package cm.largeboard.core.account

import app.core.account.AccountListener
import app.core2.AppFactory
import app.waitUntil
import backend.TestBackend
import cm.largeboard.core.withdraw.WithdrawManager
import cm.largeboard.core.withdraw.WithdrawMgrImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountMgrTest {
    @Test
    fun accountSyncStoresTheReplyAndTellsListeners() {
        val backend = TestBackend.start()
        val mgr = AppFactory.instance.createInstance(IAccountMgr::class.java)
        val told = mutableListOf<String>()
        val listener = object : AccountListener {
            // Callbacks are recorded as text, so both can be checked in a single list comparison.
            override fun onCoinUpdated(totalCoin: Long, descStr: String) { told.add("$totalCoin $descStr") }
            override fun onBindUpdated(bindStatusAli: String?, bindStatusWeChat: String?) { told.add("$bindStatusAli") }
        }
        mgr.addListener(listener)
        mgr.asyncGetAccountAddBalance()
        waitUntil { told.size == 2 }
        mgr.removeListener(listener)
        backend.stop()
        // 12800 coins at a rate of 10000 reads as 1.28 in the description.
        assertEquals(listOf("12800 1.28", "阅读者"), told)
        assertEquals(12800L, mgr.getTotalCoin())
        assertTrue(mgr.isBindWeChat() && !mgr.isBindAliPay() && mgr.isTakeNewerRed())
        assertEquals("阅读者", mgr.getBindWechatName())
        assertEquals(10000L, mgr.getExchangeRate())
        assertEquals(3000L, mgr.getMinWithdrawCoin())
        val withdraw = AppFactory.instance.createInstance(WithdrawManager::class.java) as WithdrawMgrImpl
        assertEquals(listOf(0L, 30000L, 3000L), withdraw.withdrawList.map { it.coin })
    }

    @Test
    fun logoutPostsTrueOnlyForCodeOne() {
        val results = mutableListOf<Boolean?>()
        fun logout() {
            val model = LogoutViewModel()
            model.logout()
            waitUntil { model.logoutResult.value != null }
            results.add(model.logoutResult.value)
        }
        val backend = TestBackend.start()
        logout()
        backend.stop()
        // Both bodies must give false: one parses but has a non-success code, and the other does
        // not parse at all.
        for (body in listOf("""{"code":0}""", "not json")) {
            val server = TestBackend.raw(body)
            logout()
            server.stop(0)
        }
        TestBackend.down()
        logout()
        assertEquals(listOf(true, false, false, false), results)
    }
}
