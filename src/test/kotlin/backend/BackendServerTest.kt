package backend

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackendServerTest {

    private val routes = listOf(
        Route("GET", "plates", Operations.list("plates", key = "plates", pagingKey = "paging")),
        Route("POST", "plates", Operations.create("plates", key = "plate", extra = mapOf("created" to true))),
        Route("PATCH", "plates/{uuid}", Operations.patch("plates", "uuid")),
        Route("DELETE", "plates/{uuid}", Operations.delete("plates", "uuid")),
    )

    @Test
    fun writeCallsChangeWhatTheNextReadGives() {
        val server = BackendServer(0, mapOf("plates" to listOf(mapOf("id" to 1.0, "uuid" to "a", "number" to "AB1"))), routes).start()
        val client = HttpClient.newHttpClient()
        fun send(method: String, path: String, body: String? = null): HttpResponse<String> = client.send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.boundPort}/$path"))
                .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
                .build(), HttpResponse.BodyHandlers.ofString())
        try {
            val created = send("POST", "plates", """{"number":"XY9"}""")
            assertEquals(201, created.statusCode())
            assertTrue(created.body().startsWith("""{"created":true,"plate":{"number":"XY9","id":2,"uuid":"""))
            assertEquals(200, send("PATCH", "plates/a", """{"number":"AB2"}""").statusCode())
            assertEquals(204, send("DELETE", "plates/2").statusCode())
            assertEquals(404, send("DELETE", "plates/2").statusCode())
            assertEquals("""{"paging":{"offset":0,"page":1,"limit":1,"total":1},"plates":[{"id":1,"uuid":"a","number":"AB2"}]}""",
                send("GET", "plates?offset=0&limit=1").body())
            assertEquals(404, send("GET", "nothing").statusCode())
        } finally {
            server.stop()
        }
    }
}
