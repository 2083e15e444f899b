// Stands in for the building's REST server (not available): serves the paths of the app's *Api
// interfaces from records kept in memory, seeded from a JSON data file (stubs/backend/data.json).
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.UUID

/** What an operation sees of a request: path {params}, query parameters, parsed JSON body. */
class Request(val params: Map<String, String>, val query: Map<String, String>, val body: Any?, val store: Store)

/** status and a JSON value to send; a null body sends no content. */
class Reply(val status: Int, val body: Any? = null)

typealias Operation = (Request) -> Reply

class Route(val method: String, pattern: String, val operation: Operation) {
    private val segments = pattern.substringBefore('?').trim('/').split('/')

    fun match(method: String, path: String): Map<String, String>? {
        val parts = path.trim('/').split('/')
        if (method != this.method || parts.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((segment, part) in segments.zip(parts)) {
            if (segment.startsWith("{") && segment.endsWith("}")) {
                params[segment.substring(1, segment.length - 1)] = URLDecoder.decode(part, "UTF-8")
            } else if (segment != part) {
                return null
            }
        }
        return params
    }
}

/**
 * The data file's top-level keys are collections: a JSON object is one document, a JSON array a
 * collection of records, each found by its "id" or "uuid".
 */
class Store(seed: Map<String, Any?>) {
    val collections: MutableMap<String, Any?> = deepCopy(seed) as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun records(collection: String): MutableList<MutableMap<String, Any?>> =
        collections.getOrPut(collection) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>

    fun find(collection: String, id: String?): MutableMap<String, Any?>? =
        records(collection).firstOrNull { it["id"]?.toString() == id || it["uuid"]?.toString() == id }

    fun nextId(collection: String): Long =
        (records(collection).mapNotNull { (it["id"] as? Number)?.toLong() }.maxOrNull() ?: 0L) + 1

    companion object {
        /** Copies into mutable maps and lists; whole numbers become Long, so ids print as 1, not 1.0. */
        fun deepCopy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to deepCopy(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) }
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
            else -> value
        }
    }
}

/** The generic operations a route maps to; key names the field of the reply's envelope (null: bare). */
object Operations {
    private fun wrap(key: String?, value: Any?, extra: Map<String, Any?> = emptyMap()): Any? =
        if (key == null) value else LinkedHashMap(extra).apply { put(key, value) }

    private val notFound = Reply(404, mapOf("message" to "not found"))

    fun document(collection: String, key: String? = "data"): Operation = { request ->
        wrap(key, request.store.collections[collection])?.let { Reply(200, it) } ?: notFound
    }

    /** Paged by the query's offset and limit (paging object as PagingJson reads it, page from 1); none when pagingKey is null. */
    fun list(collection: String, key: String? = "data", pagingKey: String? = null): Operation = { request ->
        val all = request.store.records(collection)
        val offset = request.query["offset"]?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val limit = request.query["limit"]?.toIntOrNull() ?: all.size
        val records = all.drop(offset).take(limit)
        val page = if (limit > 0) offset / limit + 1 else 1
        val paging = mapOf("offset" to offset, "page" to page, "limit" to limit, "total" to all.size)
        Reply(200, wrap(key, records, if (pagingKey == null) emptyMap() else mapOf(pagingKey to paging)))
    }

    fun one(collection: String, idParam: String, key: String? = "data"): Operation = { request ->
        request.store.find(collection, request.params[idParam])?.let { Reply(200, wrap(key, it)) } ?: notFound
    }

    @Suppress("UNCHECKED_CAST")
    fun create(collection: String, key: String? = "data", extra: Map<String, Any?> = emptyMap()): Operation = { request ->
        val record = LinkedHashMap(request.body as? Map<String, Any?> ?: emptyMap())
        record.putIfAbsent("id", request.store.nextId(collection))
        record.putIfAbsent("uuid", UUID.randomUUID().toString())
        request.store.records(collection).add(record)
        Reply(201, wrap(key, record, extra))
    }

    @Suppress("UNCHECKED_CAST")
    fun replace(collection: String, idParam: String, key: String? = "data", extra: Map<String, Any?> = emptyMap()): Operation = { request ->
        request.store.find(collection, request.params[idParam])?.let { record ->
            val kept = record.filterKeys { it == "id" || it == "uuid" }
            record.clear()
            record.putAll(request.body as? Map<String, Any?> ?: emptyMap())
            record.putAll(kept)
            Reply(200, wrap(key, record, extra))
        } ?: notFound
    }

    @Suppress("UNCHECKED_CAST")
    fun patch(collection: String, idParam: String, key: String? = "data"): Operation = { request ->
        request.store.find(collection, request.params[idParam])?.let { record ->
            record.putAll(request.body as? Map<String, Any?> ?: emptyMap())
            Reply(200, wrap(key, record))
        } ?: notFound
    }

    fun delete(collection: String, idParam: String): Operation = { request ->
        val record = request.store.find(collection, request.params[idParam])
        if (record != null && request.store.records(collection).remove(record)) Reply(204) else notFound
    }
}

class BackendServer(private val port: Int, private val seed: Map<String, Any?>, private val routes: List<Route>) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var store = Store(seed)
    private var server: HttpServer? = null

    /** The bound port (the given one, or the one picked for port 0). */
    val boundPort: Int get() = server?.address?.port ?: port

    fun start(): BackendServer = apply {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Back to the seed records. */
    @Synchronized
    fun reset() {
        store = Store(seed)
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) null else Store.deepCopy(json.fromJson(text))
            routes.firstNotNullOfOrNull { route ->
                route.match(exchange.requestMethod, uri.rawPath)?.let { route.operation(Request(it, query(uri), body, store)) }
            } ?: Reply(404, mapOf("message" to "no route for ${exchange.requestMethod} ${uri.rawPath}"))
        } catch (e: Exception) {
            Reply(400, mapOf("message" to e.toString()))
        }
        val bytes = reply.body?.let { json.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun query(uri: URI): Map<String, String> =
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    companion object {
        const val DATA_FILE = "stubs/backend/data.json"

        @Suppress("UNCHECKED_CAST")
        fun readSeed(file: File = File(DATA_FILE)): Map<String, Any?> =
            Moshi.Builder().build().adapter(Any::class.java).fromJson(file.readText()) as Map<String, Any?>

        private var inProcess: BackendServer? = null

        /**
         * For tests: starts the app's routes on port once per JVM (marked by a system property, as
         * Robolectric loads this class once per sandbox); returns the server, or null when another
         * class loader of this JVM started it. Its threads are daemons.
         */
        @Synchronized
        fun startInProcess(port: Int): BackendServer? {
            val mark = "backend.server.$port"
            if (System.getProperty(mark) != null) return inProcess
            var server: BackendServer? = null
            val starter = Thread { server = BackendServer(port, readSeed(), Routes.all).start() }
            starter.isDaemon = true
            starter.start()
            starter.join()
            inProcess = server ?: error("backend did not start on port $port")
            System.setProperty(mark, "started")
            return inProcess
        }

        /** Usage: BackendServer [port] [data file] */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: Routes.DEFAULT_PORT
            BackendServer(port, readSeed(File(args.getOrNull(1) ?: DATA_FILE)), Routes.all).start()
            println("backend: http://127.0.0.1:$port/")
        }
    }
}
