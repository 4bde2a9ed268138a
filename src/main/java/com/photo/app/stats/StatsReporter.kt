/*
 * Logs a material click as a JSON payload through UtilsLog, under "material" and "click".
 */
package com.photo.app.stats

import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import org.json.JSONObject

object StatsReporter {
    /**
     * 素材点击埋点
     */
    fun reportClick(group: String?, picId: String, lock: Int, vip: Int, free: Int) {
        // Each argument goes in under its own key through UtilsJson; group may be null, and lock,
        // vip and free are passed as given.
        val obj = JSONObject()
        UtilsJson.JsonSerialization(obj, "group", group)
        UtilsJson.JsonSerialization(obj, "pic_id", picId)
        UtilsJson.JsonSerialization(obj, "lock", lock)
        UtilsJson.JsonSerialization(obj, "vip", vip)
        UtilsJson.JsonSerialization(obj, "free", free)
        UtilsLog.log("material", "click", obj)
    }
}
