/*
 * Calls the event, poll and survey Retrofit APIs, resolved from Koin, against an in-process
 * backend, and checks list, detail and error responses. The poll and survey tests change backend
 * state, by voting or by filling a survey, and then read it back to see the change.
 */
package com.mitanix.community

import backend.BackendServer
import com.mitanix.component_event.data.api.EventApi
import com.mitanix.component_poll.data.api.PollApi
import com.mitanix.component_poll.data.json.request.CreatePollAnswerRequestJson
import com.mitanix.component_survey.data.api.SurveyApi
import com.mitanix.component_survey.data.json.entity.SurveyAnswerJson
import com.mitanix.component_survey.data.json.request.FillSurveyRequestJson
import com.mitanix.swp.R
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin

/** The app (which starts Koin with the network module) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CommunityApiTest {

    @Before
    fun startBackend() {
        // The port is taken from the app's configured base URL, so the HTTP client needs no other
        // setup to reach this server.
        BackendServer.startInProcess(URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The reified T lets Koin resolve each API by its type at the call site.
     */
    private inline fun <reified T : Any> api(): T = GlobalContext.get().get()

    @Test
    fun eventsListDashboardListAndOneEvent() {
        val api = api<EventApi>()
        val list = api.getList(0, null, null, null, null).execute().body()!!
        assertTrue(list.events.map { it.name }.containsAll(listOf("Summer party", "Yoga")))
        // The first page is expected to hold every event, so its size equals the paging total.
        assertEquals(list.events.size, list.paging.total)

        val dashboard = api.getDashboardList(0, 1, orderBy = "asc").execute().body()!!
        // With limit 1 in ascending order, only the first event of the full list comes back.
        assertEquals(listOf(list.events.first()), dashboard.events)
        assertEquals(1, dashboard.paging.limit)

        val event = api.getEntity(1).execute().body()!!.event
        assertEquals("Roof terrace", event.place_name)
        assertEquals("Anna", event.author!!.name)
        // An unknown id comes back from execute as a 404 response rather than as an exception.
        assertEquals(404, api.getEntity(999).execute().code())
    }

    @Test
    fun voteChangesThePollsCounts() {
        val api = api<PollApi>()
        val before = api.getPolls().execute().body()!!.polls.single { it.id == 1L }
        val espresso = before.answers!!.single { it.answer == "Espresso" }

        val voted = api.sendPollAnswer(1, CreatePollAnswerRequestJson(espresso.id)).execute().body()!!.poll
        assertEquals(true, voted.is_voted)

        val after = api.getPolls().execute().body()!!.polls.single { it.id == 1L }
        // The vote adds one to the poll's total and to the chosen answer's count, and marks that
        // answer as voted.
        assertEquals(before.answers_total!! + 1, after.answers_total)
        val counted = after.answers!!.single { it.id == espresso.id }
        assertEquals(espresso.total_polls_by_answer!! + 1, counted.total_polls_by_answer)
        assertTrue(counted.is_voted)
        assertEquals(404, api.sendPollAnswer(1, CreatePollAnswerRequestJson(999)).execute().code())
    }

    @Test
    fun surveysListOneSurveyAndFillingIt() {
        val api = api<SurveyApi>()
        val surveys = api.getSurveyList(limit = 10).execute().body()!!
        assertTrue(surveys.surveys.any { it.name == "Canteen survey" })

        val survey = api.getSurveyDetail(1).execute().body()!!.survey
        val questions = survey.surveys_questions!!
        assertEquals(listOf("Good", "Bad"), questions.first().surveys_questions_items!!.map { it.name })

        // The first question is answered with the id of its first item, and the second with free
        // text and no items.
        val answers = listOf(
            SurveyAnswerJson(questions[0].id, mutableListOf(questions[0].surveys_questions_items!!.first().id)),
            SurveyAnswerJson(questions[1].id, mutableListOf(), text = "More coffee")
        )
        // A 204 response carries no body, and the survey then reads back as filled.
        assertEquals(204, api.fillSurvey(1, FillSurveyRequestJson(anonym = true, surveys_answers = answers)).execute().code())
        assertEquals(true, api.getSurveyDetail(1).execute().body()!!.survey.filled)
    }
}
