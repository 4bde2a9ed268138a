package cm.largeboard.bean

/**
 * One withdraw tier.
 */
class MineWithdrawBean(val coin: Long? = null)
