package com.bitmovin.player.core.licensing

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Licence server stand-in on 127.0.0.1: it refuses every licence call it gets and keeps the
 * request bodies it was sent.
 */
class LicenceServerStandIn : AutoCloseable {
    val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/licensing") { exchange ->
            requests += exchange.requestBody.bufferedReader().readText()
            val answer = """{"status":"denied","message":"licence key refused"}""".toByteArray()
            exchange.sendResponseHeaders(403, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/licensing"

    override fun close() = server.stop(0)
}
