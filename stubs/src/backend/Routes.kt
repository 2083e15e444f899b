// Stands in for the building's REST server (not available): the paths of the app's *Api interfaces.
package backend

import backend.Operations.document

/**
 * One line per path of an *Api interface: method, the path as the interface names it, and a
 * generic operation over a collection of the data file, with the reply's envelope key.
 */
object Routes {
    const val DEFAULT_PORT = 18765

    val all = listOf(
        Route("GET", "settings", document("settings", key = "data")),
        Route("PUT", "users/{id}", ProfileOperations.unwrapped("user", Operations.replace("users", "id", key = "user"))),
        Route("GET", "users/{userUuid}/notifications", ProfileOperations.listWhere("notifications", "user_uuid", "userUuid", key = "notifications")),
        Route("PATCH", "users/{userUuid}/notifications/{notificationUuid}", Operations.patch("notifications", "notificationUuid", key = null)),
        Route("GET", "access/elevators", document("elevators", key = null)),
        Route("POST", "access/elevators", ProfileOperations.updateDocument("elevators")),
    )
}
