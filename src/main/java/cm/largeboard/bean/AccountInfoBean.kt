package cm.largeboard.bean

import java.util.ArrayList

/**
 * The account reply's data.
 */
class AccountInfoBean(
    val balance_coin: Long? = null,
    val balance_money: String? = null,
    val alipay_bind: Int? = null,
    val wechat_bind: Int? = null,
    val wechat_nickname: String? = null,
    val wechat_avatar: String? = null,
    val exchange_rate: Long? = null,
    val newer_red: Int? = null,
    val cashout_money_list: ArrayList<MineWithdrawBean>? = null
)
