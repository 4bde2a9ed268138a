/*
 * Declares the account contract: a manager that callers query for login state, token, coins,
 * money, exchange rate and Alipay or WeChat binding, and that also registers AccountListener
 * observers through ICMObserver. Setters such as setToken and setTotalCoin pair with the matching
 * getters. The Keys companion only holds string keys, and nothing in the interface reads them.
 */
package app.core.account

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * 账户管理接口，负责登录、token、绑定、余额、兑换率等账户相关信息的获取与监听。
 */
interface AccountManager : ICMMgr, ICMObserver<AccountListener> {

    /**
     * 获取当前登录用户的昵称。
     */
    fun getNickname(): String

    /**
     * 判断当前是否已登录。
     */
    fun isLogin(): Boolean

    /**
     * 判断支付宝是否已绑定。
     */
    fun isBindAliPay(): Boolean

    /**
     * 标记是否移除过广告。
     */
    fun removedAd(removedAd: Boolean, type: Int)

    /**
     * 获取/设置 token。
     */
    fun setToken(token: String)
    fun getToken(): String

    /**
     * 获取/设置总金币数。
     */
    fun setTotalCoin(coin: Long)
    fun getTotalCoin(): Long

    /**
     * 获取总余额。
     */
    fun getTotalMoney(): Long

    /**
     * 获取兑换率。
     */
    fun getExchangeRate(): Long

    /**
     * 获取是否显示过新人红包。
     */
    fun getNewerRed(): Boolean

    /**
     * 获取用户ID。
     */
    fun getUserId(): String

    /**
     * 判断微信是否已绑定。
     */
    fun isBindWeChat(): Boolean

    /**
     * 刷新账户信息。
     */
    fun refreshAccount()

    /**
     * 获取微信昵称。
     */
    fun getWeChatName(): String

    /**
     * 判断指定index的奖励是否可领取。
     */
    fun canReceive(index: Int): Boolean

    /**
     * 账户相关 key 常量。
     */
    companion object Keys {
        /**
         * Keys is a named companion, so its constants are reachable as
         * AccountManager.ACCESS_TOKEN_KEY or through Keys; being const, they are inlined into
         * callers at compile time.
         */
        const val ACCESS_TOKEN_KEY = "access_token_key"
        const val USER_ID_KEY = "user_id_key"
        const val BIND_ALIPAY_KEY = "bind_ali_pay_key"
        const val BIND_WECHAT_KEY = "bind_we_chat_key"
        const val TOTAL_COIN_KEY = "total_coin_key"
        const val TOTAL_MONEY_KEY = "total_money_key"
        const val EXCHANGE_RATE_KEY = "exchange_rate_key"
        const val WECHAT_NAME_KEY = "wechat_name"
        const val NEWER_RED_KEY = "newer_red"
    }
}
