/*
 * Builds the backend endpoint strings: each path constant is API_BASE_PATH plus a suffix, joined
 * at compile time, and buildFullUrl turns a path into a URL by putting getHost() before it and a
 * fixed package id after it. The plain getter properties just return those same constants.
 * deviceId reads AppFactory.application on every access, so that application must be set before
 * deviceId is used.
 */
package app.core2

import cm.lib.utils.UtilsEnv

object ApiConfig {
    const val HOST = "backend.example"
    const val API_BASE_PATH = "/api/v1/reading_news_elder/video_editor/"
    const val GOLD_COIN_JOKE_PATH = "${API_BASE_PATH}gold_coin/joke"
    const val LOGIN_PATH = "${API_BASE_PATH}login"
    const val USER_BACK_ADD_PATH = "${API_BASE_PATH}user_back/add"
    const val LOGOUT_PATH = "${API_BASE_PATH}logout"
    const val VIDEO_LIST_PATH = "${API_BASE_PATH}list"
    const val GOLD_COIN_CHECKIN_PATH = "${API_BASE_PATH}gold_coin/checkin"
    const val GOLD_COIN_TASK_LIST_PATH = "${API_BASE_PATH}gold_coin/task_list"
    const val GOLD_COIN_DAILY_DATA_PATH = "${API_BASE_PATH}gold_coin/daily_data"
    /**
     * Only this path skips API_BASE_PATH and sits under learning instead of video_editor.
     */
    const val LEARNING_LIST_PATH = "/api/v1/reading_news_elder/learning/list"
    const val GOLD_COIN_CONFIG_PATH = "${API_BASE_PATH}gold_coin/config"
    const val RECEIVE_COIN_PATH = "${API_BASE_PATH}gold_coin/receive_coin"
    const val ALIPAY_BIND_PATH = "${API_BASE_PATH}gold_coin/alipay_bind"
    const val WECHAT_BIND_PATH = "${API_BASE_PATH}gold_coin/wechat_bind"
    const val ACCOUNT_PATH = "${API_BASE_PATH}gold_coin/account"
    const val CASHOUT_LIST_PATH = "${API_BASE_PATH}gold_coin/cashout_list"
    const val CASHOUT_PATH = "${API_BASE_PATH}gold_coin/cashout"


    /**
     * Unlike the const values, these getters are read at runtime; each returns the matching
     * constant unchanged.
     */
    val cashoutPath: String
        get() = CASHOUT_PATH


    val cashoutListPath: String
        get() = CASHOUT_LIST_PATH


    val wechatBindPath: String
        get() = WECHAT_BIND_PATH


    val alipayBindPath: String
        get() = ALIPAY_BIND_PATH

    val accountPath: String
        get() = ACCOUNT_PATH


    const val USER_AGREEMENT_URL =
        "http://pages.example/terms.html"
    const val PRIVACY_URL =
        "http://pages.example/privacy.html"
    const val CALLER_SHOW_URL = "http://pages.example/caller_show/index.html"

    const val DEVICE_ID_KEY = "device_id"

    // 设备ID，基于全局应用上下文获取
    val deviceId: String
        get() = UtilsEnv.getPhoneID(AppFactory.application)

    /**
     * The "api.host" setting points the app at another server (scheme included); by default it is
     * https://HOST, while the page URLs above use http.
     */
    fun getHost(): String = System.getProperty("api.host") ?: "https://$HOST"

    /**
     * 为路径添加HOST和包名后缀，并返回完整URL
     * @return 完整的API URL
     */
    fun buildFullUrl(path: String): String {
        // Every path starts with '/' and the default host has no trailing slash, so the two join
        // directly; an api.host value ending in '/' would give '//' here.
        return "${getHost()}${path}/com.taste.readable.bigfont"
    }

    /**
     * 获取领取金币API的路径
     */
    val receiveCoinUrl: String
        get() = RECEIVE_COIN_PATH


    /**
     * 获取金币配置API的路径
     */
    val goldCoinConfigUrl: String
        get() = GOLD_COIN_CONFIG_PATH

}
