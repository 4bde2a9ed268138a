// Stand-in for the outside HTTP library (com.net.http.ext), written from this project's callers:
// a GET through HttpURLConnection on a worker thread, the result handed back on the main thread.
// A failed connection gives response code -1 and an empty buffer.
package com.net.http.ext

import android.os.Handler
import android.os.Looper
import com.model.base.bean.BaseBean
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class LiviResult(val responseCode: Int, val buffer: ByteArray)

fun LiviResult.string(): String = String(buffer, Charsets.UTF_8)

/** Runs [block] when the bean reports success (code 1). */
fun BaseBean<*>?.okThen(block: () -> Unit) {
    if (this != null && code == 1) block()
}

object Livi {
    private val executor = Executors.newCachedThreadPool()
    private val handler = Handler(Looper.getMainLooper())

    fun get(url: String, params: Map<String, Any?>, callback: (LiviResult) -> Unit) {
        executor.execute {
            val result = try {
                val query = params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
                }
                val full = if (query.isEmpty()) url else url + (if (url.contains('?')) "&" else "?") + query
                val connection = URL(full).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 10000
                try {
                    val code = connection.responseCode
                    val stream = if (code < 400) connection.inputStream else connection.errorStream
                    LiviResult(code, stream?.use { it.readBytes() } ?: ByteArray(0))
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                LiviResult(-1, ByteArray(0))
            }
            handler.post { callback(result) }
        }
    }
}
