/*
 * Holds two tests for the dashboard JSON classes. The first is a parameterised round trip over
 * sample documents. The second checks that a missing required field, or an explicit null in one,
 * fails with Moshi's error message. The constants nest inside each other: WEATHER sits in
 * DASHBOARD, and BLOCK sits in both the list response and the detail response. That way the nested
 * adapters are exercised with the same data.
 */
package com.mitanix.feature_dashboard

import com.mitanix.feature_dashboard.data.json.entity.*
import com.mitanix.feature_dashboard.data.json.response.*
import json.JsonRoundTripTest
import json.failsWith
import json.moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runners.Parameterized

/**
 * Rows supply only a class and a document; no required field is passed to the base class.
 */
class DashboardJsonAdaptersTest(type: Class<*>, json: String) : JsonRoundTripTest(type, json) {

    companion object {
        private const val WEATHER = """{"temperature":21,"text":"Sunny","url":"https://x/w"}"""
        /**
         * The second widget is a literal null, so the widget list must accept null elements.
         */
        private const val DASHBOARD = """{"salutation":"Hi","weather":$WEATHER,"widgets":[{"name":"events","layout":"large"},null]}"""
        /**
         * Photos and attachments are included to cover the nested adapters. The line break inside
         * the raw string is only whitespace in JSON.
         */
        private const val BLOCK = """{"id":1,"title":"T","body":"**b**","phone_number":"1","dashboard":"home",
            "photos":[{"uuid":"u","url":"https://x/1.jpg","thumbnail_pattern":"t"}],"attachments":[{"id":2,"file_name":"a.pdf","rank":1}]}"""

        /**
         * Building typed pairs first keeps each class next to its document; the map then turns
         * them into the Array<Any> rows the runner expects.
         */
        @JvmStatic
        @Parameterized.Parameters(name = "{0}")
        fun documents(): List<Array<Any>> = listOf<Pair<Class<*>, String>>(
            ContentBlockAttachmentJson::class.java to """{"id":2,"file_name":"a.pdf","rank":1,"uuid":"u","url":"https://x/a.pdf"}""",
            ContentBlockJson::class.java to BLOCK,
            DashboardJson::class.java to DASHBOARD,
            WeatherJson::class.java to WEATHER,
            WidgetJson::class.java to """{"name":"parking"}""",
            GetDashboardResponseJson::class.java to """{"dashboard":$DASHBOARD}""",
            GetContentBlockListResponseJson::class.java to """{"paging":{"page":1,"limit":20,"total":1},"content_blocks":[$BLOCK]}""",
            GetContentBlockResponseJson::class.java to """{"content_block":$BLOCK}"""
        ).map { arrayOf<Any>(it.first, it.second) }
    }
}

/**
 * Plain JUnit class with no runner; each failsWith call checks one document against the start of
 * an expected error message.
 */
class DashboardJsonRulesTest {
    @Test
    fun requiredFieldsMissingOrNullFail() {
        failsWith(ContentBlockJson::class.java, """{"id":1}""", "Required value 'dashboard' missing")
        // An attachment without an id fails even though the block itself has all its required
        // fields, so required fields are checked in nested objects too.
        failsWith(ContentBlockJson::class.java, """{"id":1,"dashboard":"home","attachments":[{"rank":1}]}""", "Required value 'id' missing")
        // An explicit null gives a "Non-null value" error, while an absent key gives "Required
        // value ... missing".
        failsWith(WeatherJson::class.java, """{"temperature":1,"text":null,"url":"u"}""", "Non-null value 'text'")
        failsWith(DashboardJson::class.java, """{"salutation":"Hi","widgets":[]}""", "Required value 'weather' missing")
        failsWith(WidgetJson::class.java, """{"layout":"large"}""", "Required value 'name' missing")
        failsWith(GetDashboardResponseJson::class.java, "{}", "Required value 'dashboard' missing")
        // paging may be null, but a missing content_blocks still fails.
        failsWith(GetContentBlockListResponseJson::class.java, """{"paging":null}""", "Required value 'content_blocks' missing")
        failsWith(GetContentBlockResponseJson::class.java, """{"content_block":null}""", "Non-null value 'content_block'")

        // The unknown key "extra" is skipped. Only id and dashboard are set; every other field is
        // null, and the constructor takes 12 positional values with id first and dashboard tenth.
        val block = moshi.adapter(ContentBlockJson::class.java).fromJson("""{"id":1,"dashboard":"home","extra":[1]}""")!!
        assertEquals(ContentBlockJson(1, null, null, null, null, null, null, null, null, "home", null, null), block)
    }
}
