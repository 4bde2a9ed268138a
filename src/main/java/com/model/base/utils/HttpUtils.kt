/*
 * Passes a URL, its parameters and the result callback straight to Livi.get.
 */
package com.model.base.utils

import com.net.http.ext.Livi
import com.net.http.ext.LiviResult

object HttpUtils {
    fun request(url: String, params: Map<String, Any?>, callback: (LiviResult) -> Unit) {
        Livi.get(url, params, callback)
    }
}
