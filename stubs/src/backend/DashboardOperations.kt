// Stands in for the building's REST server (not available): the operation of the dashboard's path
// beyond the generic ones (one record chosen by a query parameter).
package backend

object DashboardOperations {

    /** The record whose field equals the query's parameter, wrapped in key. */
    fun oneByQuery(collection: String, field: String, queryName: String, key: String): Operation = { request ->
        request.store.records(collection).firstOrNull { it[field]?.toString() == request.query[queryName] }
            ?.let { Reply(200, mapOf(key to it)) } ?: Reply(404, mapOf("message" to "not found"))
    }
}
