/*
 * Declares an ICMMgr that AccountListener observers register with, offering user id, token, login
 * and bind flags, coin and money totals, the exchange rate and the smallest withdraw, plus setters
 * for bind state, wechat name and coin total and an async balance request.
 */
package cm.largeboard.core.account

import app.core.account.AccountListener
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface IAccountMgr : ICMMgr, ICMObserver<AccountListener> {
    fun getUserId(): String

    fun setBindWechatName(wechatName: String)

    fun getToken(): String

    fun getBindWechatName(): String

    fun isBindAliPay(): Boolean

    fun isBindWeChat(): Boolean

    fun getTotalCoin(): Long

    fun getMinWithdrawCoin(): Long

    fun getTotalMoney(): String

    fun isLogin(): Boolean

    fun isTakeNewerRed(): Boolean

    fun getExchangeRate(): Long

    fun updateBind(bind: Boolean, bindType: Int)

    fun isBind(bindType: Int): Boolean

    fun asyncGetAccountAddBalance()

    fun updateTotalCoin(totalCoin: Long)
}
