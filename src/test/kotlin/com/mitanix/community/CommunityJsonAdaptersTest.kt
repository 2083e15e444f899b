/*
 * Runs each event, poll, survey and forum JSON type, plus the domain ForumComment, through
 * JsonRoundTripTest. Each case gets a sample document and the JSON key of one required field. The
 * samples are built from constants nested through string templates: AUTHOR sits in EVENT, ANSWER
 * in POLL and QUESTION in SURVEY, so one sample exercises several nested adapters at once.
 * documents() yields (type, json, required) rows that the Parameterized runner passes to the
 * constructor.
 */
package com.mitanix.community

import com.mitanix.component_event.data.json.entity.*
import com.mitanix.component_event.data.json.response.*
import com.mitanix.component_forum.data.json.entity.*
import com.mitanix.component_forum.data.json.request.*
import com.mitanix.component_forum.data.json.response.*
import com.mitanix.component_forum.domain.entity.ForumComment
import com.mitanix.component_poll.data.json.entity.*
import com.mitanix.component_poll.data.json.request.*
import com.mitanix.component_poll.data.json.response.*
import com.mitanix.component_survey.data.json.entity.*
import com.mitanix.component_survey.data.json.request.*
import com.mitanix.component_survey.data.json.response.*
import json.JsonRoundTripTest
import org.junit.runners.Parameterized

/** Each adapter reads and writes its document; without its required field (when it has one) it fails. */
class CommunityJsonAdaptersTest(type: Class<*>, json: String, required: String?) : JsonRoundTripTest(type, json, required) {

    /**
     * Templates over other constants are still compile-time constants, so all of these can be
     * const val.
     */
    companion object {
        private const val IMG = """{"uuid":"u1","url":"https://x/1.jpg","thumbnail_pattern":"t"}"""
        /**
         * The short user shape used by forum items, unlike the fuller AUTHOR used by events.
         */
        private const val USER = """{"id":7,"name":"Eva","image":$IMG}"""
        private const val PAGING = """{"page":1,"limit":20,"total":2}"""
        private const val AUTHOR = """{"id":1,"email":"a@x","name":"Anna","surname":"D","company":{"id":2,"name":"Co"},"image":$IMG}"""
        /**
         * Nests AUTHOR, which nests IMG, so each event case also reads the author and image
         * adapters.
         */
        private const val EVENT = """{"id":1,"name":"Party","date_from":"2030-06-20","gps":{"lat":50.1,"lng":14.4},"author":$AUTHOR}"""
        private const val ANSWER = """{"id":11,"answer":"Espresso","total_polls_by_answer":2,"question_id":1}"""
        /**
         * Nests ANSWER, and the poll responses below reuse it.
         */
        private const val POLL = """{"id":1,"question":"Coffee?","is_valid":true,"answers":[$ANSWER],"answers_total":3}"""
        /**
         * Lists its items under surveys_questions_items, the same key a survey answer uses for the
         * ids of the chosen items.
         */
        private const val QUESTION = """{"id":1,"name":"Food","surveys_questions_items":[{"id":1,"name":"Good"}],"type":"choice"}"""
        private const val SURVEY = """{"id":1,"name":"Canteen","enable_anonym":true,"image":$IMG,"surveys_questions":[$QUESTION]}"""
        /**
         * A forum comment embeds the short USER as its author.
         */
        private const val COMMENT = """{"id":3,"content":"Hi","author":$USER,"is_my":true}"""
        /**
         * Embeds USER and an image list, and five of the forum request and response samples reuse
         * it.
         */
        private const val MARKET = """{"id":4,"name":"Bike","author":$USER,"images":[$IMG],"is_ended":false}"""
        private const val POST = """{"id":5,"name":"Lost keys","content":"c","comments_total":2,"read":true}"""
        private const val NEWS = """{"id":6,"name":"Opening","author_name":"A","images":[$IMG],"news_category":{"id":2.0},"read":false}"""
        private const val OFFER = """{"id":8,"name":"Coffee -20 %","redeem_code":"R","is_used":false,"gps":{"lat":1.0,"lng":2.0}}"""

        @JvmStatic
        @Parameterized.Parameters(name = "{0}")
        fun documents(): List<Array<Any?>> = listOf<Triple<Class<*>, String, String?>>(
            Triple(AuthorJson::class.java, AUTHOR, "company"),
            Triple(EventJson::class.java, EVENT, "id"),
            Triple(GetEventListResponseJson::class.java, """{"paging":$PAGING,"events":[$EVENT]}""", "events"),
            Triple(GetEventItemResponseJson::class.java, """{"event":$EVENT}""", "event"),
            Triple(PollAnswerJson::class.java, ANSWER, "question_id"),
            Triple(PollJson::class.java, POLL, "id"),
            Triple(CreatePollAnswerRequestJson::class.java, """{"answer_id":11}""", "answer_id"),
            Triple(CreatePollResponseJson::class.java, """{"poll":$POLL}""", "poll"),
            Triple(GetPollsResponseJson::class.java, """{"polls":[$POLL]}""", "polls"),
            Triple(SurveyAnswerJson::class.java, """{"surveys_question_id":1,"surveys_questions_items":[1,2]}""", "surveys_questions_items"),
            Triple(SurveyQuestionItemJson::class.java, """{"id":1}""", "id"),
            Triple(SurveyQuestionJson::class.java, QUESTION, "id"),
            Triple(SurveyJson::class.java, SURVEY, "id"),
            Triple(FillSurveyRequestJson::class.java, """{"surveys_answers":[{"surveys_question_id":2,"surveys_questions_items":[],"text":"t"}]}""", "surveys_answers"),
            Triple(GetSurveyListResponseJson::class.java, """{"paging":$PAGING,"surveys":[$SURVEY]}""", "paging"),
            Triple(GetSurveyResponseJson::class.java, """{"survey":$SURVEY}""", "survey"),
            Triple(ForumCommentJson::class.java, COMMENT, "content"),
            Triple(MarketJson::class.java, MARKET, "id"),
            Triple(PostJson::class.java, POST, "id"),
            Triple(NewsJson::class.java, NEWS, "id"),
            Triple(SpecialOfferJson::class.java, OFFER, "id"),
            Triple(StreamItemJson::class.java, """{"id":9,"type":"news","datetime_label":"Today","news":$NEWS}""", "type"),
            Triple(CreateForumCommentRequestJson::class.java, """{"comment":{"content":"Hi"}}""", "comment"),
            Triple(CreateForumItemRequestJson::class.java, """{"forum_post":$POST}""", null),
            Triple(EditForumMarketRequestJson::class.java, """{"forum_market":$MARKET}""", "forum_market"),
            Triple(EditForumPostRequestJson::class.java, """{"forum_post":$POST}""", "forum_post"),
            Triple(CreateForumCommentResponseJson::class.java, """{"comment":$COMMENT}""", "comment"),
            Triple(CreateForumMarketResponseJson::class.java, """{"forum_market":$MARKET}""", "forum_market"),
            Triple(CreateForumPostResponseJson::class.java, """{"forum_post":$POST}""", "forum_post"),
            Triple(EditForumMarketResponseJson::class.java, """{"forum_market":$MARKET}""", "forum_market"),
            Triple(EditForumPostResponseJson::class.java, """{"forum_post":$POST}""", "forum_post"),
            Triple(MarkMarketAsEndedResponseJson::class.java, """{"forum_market":$MARKET}""", "forum_market"),
            Triple(RedeemSpecialOfferResponseJson::class.java, """{"offer":$OFFER}""", "offer"),
            Triple(GetForumCommentListResponseJson::class.java, """{"paging":$PAGING,"comments":[$COMMENT]}""", "comments"),
            Triple(GetStreamListResponseJson::class.java, """{"paging":$PAGING,"stream_items":[{"id":9,"type":"offer","offer":$OFFER}]}""", "stream_items"),
            Triple(GetForumItemResponseJson::class.java, """{"forum_market":$MARKET,"news":$NEWS}""", null),
            Triple(ForumComment::class.java, """{"id":3,"content":"Hi","author":{"id":7,"email":"e","company":{"id":2,"name":"C"},"permissions":{}},"isMy":false}""", "content")
        ).map { arrayOf<Any?>(it.first, it.second, it.third) }
    }
}
