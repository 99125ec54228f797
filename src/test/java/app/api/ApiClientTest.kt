package app.api

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class ApiClientTest {
    @Test
    fun repliesReachTheAppAsTextFromTheServerSetting() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var userAgent: String? = null
        server.createContext("/homes/isReject") { exchange ->
            userAgent = exchange.requestHeaders.getFirst("User-Agent")
            val body = "SUCCESS\t1".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
            val reply = ApiClient().service.isReject()
            assertEquals("SUCCESS\t1", reply.body())
            assertEquals("ExampleApp/1.0.1.0 Android", userAgent)
        } finally {
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
            server.stop(0)
        }
    }
}
