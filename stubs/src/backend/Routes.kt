// Stands in for the building's REST server (not available): the paths of the app's *Api interfaces.
package backend

import backend.Operations.create
import backend.Operations.delete
import backend.Operations.document
import backend.Operations.list
import backend.Operations.one
import backend.Operations.patch
import backend.Operations.replace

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
        Route("GET", "parking/license-plates", list("license_plates", key = "license_plates")),
        Route("POST", "parking/license-plates", create("license_plates", key = "license_plate", extra = mapOf("created" to true))),
        Route("PUT", "parking/license-plates/{licensePlateUuid}", replace("license_plates", "licensePlateUuid", key = "license_plate", extra = mapOf("updated" to true))),
        Route("DELETE", "parking/license-plates/{licensePlateUuid}", delete("license_plates", "licensePlateUuid")),
        Route("GET", "parking/companies/{companyId}/spots", one("parking_spots", "companyId", key = null)),
        Route("GET", "guestbook/invitation", list("invitations", key = "invitations")),
        Route("POST", "guestbook", create("invitations")),
        Route("PUT", "guestbook/{invitationId}", patch("invitations", "invitationId")),
        Route("DELETE", "guestbook/{invitationId}", delete("invitations", "invitationId")),
        Route("POST", "guestbook/{invitationId}/resend", resend("invitations", "invitationId")),
        Route("GET", "receptions", list("receptions", key = "receptions")),
        Route("GET", "guestbook/companies/{companyUuid}/settings", one("company_settings", "companyUuid", key = "setting")),
        Route("GET", "about", document("about", key = "about")),
        Route("GET", "about/guides", list("guides", key = "guides", pagingKey = "paging")),
        Route("GET", "about/guides/{id}", one("guides", "id", key = "guide")),
        Route("GET", "about/places", list("places", key = "places")),
        Route("GET", "events", list("events", key = "events", pagingKey = "paging")),
        Route("GET", "events/{eventId}", one("events", "eventId", key = "event")),
        Route("GET", "polls", list("polls", key = "polls")),
        Route("POST", "polls/{questionId}/vote", CommunityOperations.vote("questionId")),
        Route("GET", "surveys", list("surveys", key = "surveys", pagingKey = "paging")),
        Route("GET", "surveys/{surveyId}", one("surveys", "surveyId", key = "survey")),
        Route("POST", "surveys/{surveyId}", CommunityOperations.fillSurvey("surveyId")),
        Route("GET", "dashboard", DashboardOperations.oneByQuery("dashboards", "type", "type", key = "dashboard")),
        Route("GET", "content-blocks", list("content_blocks", key = "content_blocks", pagingKey = "paging")),
        Route("GET", "content-blocks/{contentBlockId}", one("content_blocks", "contentBlockId", key = "content_block")),
    )

    /** Sends an invitation again: each of its guests' status becomes "resent". */
    @Suppress("UNCHECKED_CAST")
    private fun resend(collection: String, idParam: String): Operation = { request ->
        request.store.find(collection, request.params[idParam])?.let { invitation ->
            (invitation["guests"] as? List<MutableMap<String, Any?>>)?.forEach { it["status"] = "resent" }
            Reply(204)
        } ?: Reply(404, mapOf("message" to "not found"))
    }
}
