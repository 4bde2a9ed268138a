package app.core.account

/**
 * 账户状态变化监听接口，实现此接口可接收账户数据变更回调。
 */
interface AccountListener {

    /**
     * 金币数量发生变化时回调。
     * @param totalCoin 最新金币总数
     * @param descStr 变更描述
     */
    fun onCoinUpdated(totalCoin: Long, descStr: String)

    /**
     * 绑定账号发生变化时回调，默认不做处理。
     * @param bindStatusAli 支付宝绑定状态
     * @param bindStatusWeChat 微信绑定状态
     */
    fun onBindUpdated(bindStatusAli: String?, bindStatusWeChat: String?) {}
}
