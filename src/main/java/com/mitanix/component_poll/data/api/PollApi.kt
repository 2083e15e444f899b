/*
 * Declares the Retrofit endpoints for loading polls and submitting a vote; each method returns a
 * Call that the caller must execute or enqueue before any request is made.
 */
package com.mitanix.component_poll.data.api

import com.mitanix.component_poll.data.json.request.CreatePollAnswerRequestJson
import com.mitanix.component_poll.data.json.response.CreatePollResponseJson
import com.mitanix.component_poll.data.json.response.GetPollsResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PollApi {
    @GET("polls")
    fun getPolls(
    ): Call<GetPollsResponseJson>


    /**
     * pollId fills the {questionId} segment, so pollId 7 posts the body to polls/7/vote.
     */
    @POST("polls/{questionId}/vote")
    fun sendPollAnswer(
        @Path("questionId") pollId: Long,
        @Body body: CreatePollAnswerRequestJson
    ): Call<CreatePollResponseJson>
}
