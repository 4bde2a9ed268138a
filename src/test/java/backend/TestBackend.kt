package backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** Starts the backend stand-in on the shipped data, or a raw server. */
object TestBackend {
    fun start(): Backend = Backend.start(File("stubs/backend/data.json"))

    /** A loopback server that answers every path with [body] once [before] returns. */
    fun raw(body: String, before: () -> Unit = {}): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                before()
                val bytes = body.toByteArray()
                // A length of -1 tells HttpServer there is no body. A length of 0 would mean
                // chunked.
                exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
            // Points the app at this server through the same setting that down() overwrites.
            System.setProperty(Backend.HOST_SETTING, "http://127.0.0.1:${address.port}")
        }

    /** Points the app at a closed loopback port. */
    fun down() {
        System.setProperty(Backend.HOST_SETTING, "http://127.0.0.1:1")
    }
}
