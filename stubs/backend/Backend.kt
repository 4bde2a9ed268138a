// Stand-in for the app's backend: a small HTTP server on a loopback port that serves the data file
// it is given (the day's questions, the idiom games with their right answers, the account) and
// computes each reply from its input, in BaseBean's {code, msg, data} shape (code 1 for success).
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class Backend private constructor(private val data: JsonObject) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The host to point the app at, e.g. http://127.0.0.1:40123. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { reply(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun reply(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val api = "/api/v1/reading_news_elder/"
        val body = when {
            path == "${api}choice_question/data" -> ok(JsonObject().apply { add("list", data["questions"]) })
            path == "${api}proverb/data" -> ok(JsonObject().apply { add("data", gamesWithoutAnswers()) })
            path == "${api}proverb/answer" -> score(query["answers"])
            path == "${api}proverb/give_up" -> ok(JsonObject().apply { addProperty("is_task", query["is_task"]?.toIntOrNull() ?: 0) })
            path.startsWith("${api}video_editor/gold_coin/account/") -> ok(data["account"])
            path.startsWith("${api}video_editor/logout/") -> ok(JsonObject())
            else -> null
        }
        val bytes = (body ?: fail("no such path: $path")).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun gamesWithoutAnswers() = JsonArray().apply {
        data.getAsJsonArray("games").forEach { game -> add(game.asJsonObject.deepCopy().apply { remove("answer") }) }
    }

    /** Ten points for each answer that matches the stored answer of its game. */
    private fun score(answers: String?): JsonObject {
        val given = try {
            JsonParser.parseString(answers ?: "").asJsonArray
        } catch (e: Exception) {
            return fail("answers must be a JSON array")
        }
        val right = data.getAsJsonArray("games").associate { it.asJsonObject["id"].asInt to it.asJsonObject["answer"].asString }
        val score = given.count { right[it.asJsonObject["id"]?.asInt] == it.asJsonObject["answer"]?.asString } * 10
        return ok(JsonObject().apply { addProperty("score", score) })
    }

    private fun ok(data: JsonElement?) = JsonObject().apply {
        addProperty("code", 1)
        addProperty("msg", "ok")
        add("data", data)
    }

    private fun fail(msg: String) = JsonObject().apply {
        addProperty("code", 0)
        addProperty("msg", msg)
    }

    companion object {
        /** Starts a backend serving [dataFile] and points the app at it. */
        @JvmStatic
        fun start(dataFile: File): Backend = Backend(Gson().fromJson(dataFile.readText(), JsonObject::class.java)).also {
            System.setProperty(HOST_SETTING, it.url)
        }

        /** The setting that ApiConfig.getHost reads. */
        const val HOST_SETTING = "api.host"
    }
}
