/*
 * Keeps the account state (token, user id, coin balance, payment bindings, exchange rate and the
 * new-user red packet flag) in UtilsMMkv storage, behind IAccountMgr getters that read storage on
 * each call. asyncGetAccountAddBalance fetches the account and writes every field back. It then
 * recomputes the in-memory minimum withdrawal coin, notifies AccountListener observers and passes
 * the withdrawal tiers to WithdrawManager.
 */
package cm.largeboard.core.account

import cm.largeboard.bean.AccountInfoBean
import cm.largeboard.bean.MineWithdrawBean
import app.core.account.AccountListener
import app.core2.ApiConfig
import app.core2.AppFactory
import cm.largeboard.core.withdraw.WithdrawManager
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.net.http.ext.Livi
import com.net.http.ext.okThen
import com.net.http.ext.string
import java.util.ArrayList

class AccountMgr : CMObserver<AccountListener>(), IAccountMgr {
    override fun getUserId(): String = UtilsMMkv.getString("user_id_key", "")

    override fun setBindWechatName(wechatName: String) {
        UtilsMMkv.putString("wechat_name", wechatName)
    }

    override fun getToken(): String = UtilsMMkv.getString("access_token_key", "")

    override fun getBindWechatName(): String = UtilsMMkv.getString("wechat_name")


    override fun isBindAliPay(): Boolean = UtilsMMkv.getBoolean("bind_ali_pay_key", false)


    override fun isBindWeChat(): Boolean = UtilsMMkv.getBoolean("bind_we_chat_key", false)

    override fun getTotalCoin(): Long = UtilsMMkv.getLong("total_coin_key")

    override fun getMinWithdrawCoin(): Long = minWithdrawCoin


    override fun getTotalMoney(): String = UtilsMMkv.getString("total_money_key")


    /**
     * Login is judged only by a non-empty stored token, and a missing token reads as the empty
     * default.
     */
    override fun isLogin(): Boolean = getToken().isNotEmpty()


    /**
     * Defaults to true until a refresh has stored the flag.
     */
    override fun isTakeNewerRed(): Boolean = UtilsMMkv.getBoolean("newer_red", true)

    override fun getExchangeRate(): Long = UtilsMMkv.getLong("exchange_rate_key", defaultExchangeRate)

    // bindType 为 1 表示支付宝，其余为微信
    override fun updateBind(bind: Boolean, bindType: Int) {
       if (bindType==1){
           saveBindAliPay(bind)
       }else{
           saveBindWeChat(bind)
       }
    }

    override fun isBind(bindType: Int): Boolean {
        return if (bindType == 1) isBindAliPay() else isBindWeChat()
    }

    override fun asyncGetAccountAddBalance() {
        Livi.get(ApiConfig.buildFullUrl(ApiConfig.accountPath), mapOf<String, String>()) {
            // An empty body or any parse exception yields null instead of throwing out of the
            // callback.
            val base = try {
                val json = it.string()
                if (json.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<AccountInfoBean?>?>() {}.type
                    Gson().fromJson<BaseBean<AccountInfoBean?>?>(json, type)
                } else {
                    null
                }
            } catch (e: java.lang.Exception){ null }

            base.okThen {
                val data = base?.data
                val totalCoin = data?.balance_coin ?: 0L
                updateTotalCoin(totalCoin)
                // alipay_bind and wechat_bind count as bound only when exactly 1, so null or any
                // other value stores false.
                updateBind(data?.alipay_bind==1,1)
               val  isWeChatBound = data?.wechat_bind==1
                // The nickname is written only when bound; otherwise the stored name is left as it
                // was.
                if (isWeChatBound){
                    setBindWechatName(data?.wechat_nickname?:"")
                }
                updateBind(isWeChatBound,2)
                saveExchangeRate(data?.exchange_rate ?: defaultExchangeRate)
                saveNewerRed(data?.newer_red)
                // Runs before notifying, so listeners that read getMinWithdrawCoin see the new
                // tiers.
                computeMinWithdrawCoin(data?.cashout_money_list)
                notifyListener { listener -> applyAccountInfo(totalCoin, data, listener) }
                val mgr = AppFactory.instance.createInstance(WithdrawManager::class.java)
                mgr.updateWithdrawList(data?.cashout_money_list)
            }
        }
    }


    override fun updateTotalCoin(totalCoin: Long) {
        UtilsMMkv.putLong("total_coin_key", totalCoin)
    }



    /**
     * Held in memory only, not in storage; -1 means no nonzero tier has been seen.
     */
    private var minWithdrawCoin: Long = -1
    private val defaultExchangeRate: Long = 10000


    private fun applyAccountInfo(
        coin: Long, info: AccountInfoBean?, listener: AccountListener
    ) {
            listener.onCoinUpdated(coin, info?.balance_money ?: "")
        // onCoinUpdated always fires, with an empty money string when balance_money is null;
        // onBindUpdated fires only for a non-empty nickname.
        if (!info?.wechat_nickname.isNullOrEmpty()) {
            listener.onBindUpdated(info?.wechat_nickname, info?.wechat_avatar)
        }
    }

    private fun saveBindAliPay(isBind: Boolean) {
        UtilsMMkv.putBoolean("bind_ali_pay_key", isBind)
    }

    private fun saveBindWeChat(isBind: Boolean) {
        UtilsMMkv.putBoolean("bind_we_chat_key", isBind)
    }

    private fun saveExchangeRate(rate: Long) {
        UtilsMMkv.putLong("exchange_rate_key", rate)
    }

    private fun saveNewerRed(newRed: Int?) {
        // Only the value 1 stores true; null or any other number stores false, overriding the true
        // default.
        UtilsMMkv.putBoolean("newer_red", newRed != null && newRed == 1)
    }


    // 取提现档位中最小的非零金币数，没有时为 -1
    private fun computeMinWithdrawCoin(withdraws: ArrayList<MineWithdrawBean>?) {
        // Reset first, so a null or empty list leaves -1. For coins 0, 500 and 200, the 0 is
        // skipped, 500 becomes the minimum, and then 200 replaces it.
        minWithdrawCoin = -1
        withdraws?.takeIf { it.size != 0 }?.forEach {
            val coinValue = it.coin ?: 0L
            if (coinValue != 0L && (minWithdrawCoin == -1L || minWithdrawCoin > coinValue)) {
                minWithdrawCoin = coinValue
            }
        }
    }


}
