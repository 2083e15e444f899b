// Stands in for the building's REST server (not available): the operations that the profile's
// paths need beyond the generic ones (a wrapped body, records of one user, a writable document).
package backend

object ProfileOperations {

    /** Hands the operation the body's field key instead of the whole body ({"user": {...}}). */
    fun unwrapped(key: String, operation: Operation): Operation = { request ->
        operation(Request(request.params, request.query, (request.body as? Map<*, *>)?.get(key), request.store))
    }

    /** The records whose field equals the path's param. */
    fun listWhere(collection: String, field: String, param: String, key: String? = "data"): Operation = { request ->
        val records = request.store.records(collection).filter { it[field]?.toString() == request.params[param] }
        Reply(200, if (key == null) records else mapOf(key to records))
    }

    /** Merges the body into a document and replies with it. */
    @Suppress("UNCHECKED_CAST")
    fun updateDocument(collection: String): Operation = { request ->
        val document = request.store.collections.getOrPut(collection) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        document.putAll(request.body as? Map<String, Any?> ?: emptyMap())
        Reply(200, document)
    }
}
