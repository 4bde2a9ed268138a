/*
 * Declares a manager taking withdraw tier lists; the implementation keeps a copy made with toList,
 * and a null list leaves it empty.
 */
package cm.largeboard.core.withdraw

import cm.largeboard.bean.MineWithdrawBean
import cm.lib.core.`in`.ICMMgr
import java.util.ArrayList

interface WithdrawManager : ICMMgr {
    fun updateWithdrawList(list: ArrayList<MineWithdrawBean>?)
}

/**
 * Keeps the withdraw tiers of the last account reply.
 */
class WithdrawMgrImpl : WithdrawManager {
    var withdrawList: List<MineWithdrawBean> = emptyList()

    override fun updateWithdrawList(list: ArrayList<MineWithdrawBean>?) {
        withdrawList = list?.toList() ?: emptyList()
    }
}
