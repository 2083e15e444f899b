// Stands in for the building's REST server (not available): the operations of the poll and survey
// paths that the generic ones can't do (a vote counted in its poll, a filled survey kept).
package backend

object CommunityOperations {
    private val notFound = Reply(404, mapOf("message" to "not found"))

    /** Counts the body's answer_id in the poll's answers and totals; replies with the poll under "poll". */
    @Suppress("UNCHECKED_CAST")
    fun vote(idParam: String): Operation = { request ->
        val poll = request.store.find("polls", request.params[idParam])
        val answerId = (request.body as? Map<String, Any?>)?.get("answer_id")?.toString()
        val answer = (poll?.get("answers") as? List<MutableMap<String, Any?>>)?.firstOrNull { it["id"]?.toString() == answerId }
        if (poll == null || answer == null) {
            notFound
        } else {
            answer["total_polls_by_answer"] = count(answer["total_polls_by_answer"]) + 1
            answer["is_voted"] = true
            poll["answers_total"] = count(poll["answers_total"]) + 1
            poll["total_polls_by_question"] = count(poll["total_polls_by_question"]) + 1
            poll["is_voted"] = true
            Reply(200, mapOf("poll" to poll))
        }
    }

    /** Keeps the body in survey_answers with the survey's id and marks the survey filled. */
    @Suppress("UNCHECKED_CAST")
    fun fillSurvey(idParam: String): Operation = { request ->
        request.store.find("surveys", request.params[idParam])?.let { survey ->
            val filled = LinkedHashMap(request.body as? Map<String, Any?> ?: emptyMap())
            filled["survey_id"] = survey["id"]
            request.store.records("survey_answers").add(filled)
            survey["filled"] = true
            Reply(204)
        } ?: notFound
    }

    private fun count(value: Any?): Long = (value as? Number)?.toLong() ?: 0L
}
