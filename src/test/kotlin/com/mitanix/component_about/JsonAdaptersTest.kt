/*
 * Round-trips each about-module JSON type through JsonRoundTripTest, with one sample document per
 * class. It then checks required-field errors and defaults for a few types, using failsWith and
 * the shared moshi instance. GUIDE and PLACE serve both as cases of their own and inside the list
 * responses.
 */
package com.mitanix.component_about

import com.mitanix.component_about.data.json.entity.*
import com.mitanix.component_about.data.json.response.*
import json.JsonRoundTripTest
import json.failsWith
import json.moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runners.Parameterized

/**
 * Each (type, json) row from documents() goes unchanged to JsonRoundTripTest.
 */
class JsonAdaptersTest(type: Class<*>, json: String) : JsonRoundTripTest(type, json) {

    companion object {
        private const val IMG = """{"uuid":"u1","url":"https://x/1.jpg","thumbnail_pattern":"t"}"""
        /**
         * GUIDE is a case of its own, and it also appears inside the guide-detail, guide-list and
         * category samples.
         */
        private const val GUIDE = """{"id":3,"name":"Parking","text":"**Park**","cover_image":$IMG,"attachments":[{"id":1,"rank":2}]}"""
        /**
         * Because of the blank phone and the null entry in places_categories, this case passes
         * only if both are read and written back.
         */
        private const val PLACE = """{"id":5,"name":"Cafe","phone":" ","gps":{"lat":50.1,"lng":14.4},"icon":"cup",
            "places_categories":[{"id":1,"name":"Food"},null],"is_open":true,"address":{"city":"C"},"images":[$IMG]}"""

        @JvmStatic
        @Parameterized.Parameters(name = "{0}")
        fun documents(): List<Array<Any>> = listOf<Pair<Class<*>, String>>(
            AboutArchitectJson::class.java to """{"name":"A","company":"C","image":$IMG,"quote":"q"}""",
            AboutBuildingJson::class.java to """{"name":"B","address":"Main 1","gallery":[$IMG],"description":"# D"}""",
            AboutFactJson::class.java to """{"name":"Floors","unit":"","value":"12","icon":"f"}""",
            AboutJson::class.java to """{"about_building":{"name":"B"},"architect":{"name":"A"},"gallery":[$IMG],"facts":[{"name":"F"}]}""",
            ContactJson::class.java to """{"id":1,"name":"Reception","phone":"1"}""",
            DocumentFileJson::class.java to """{"id":1,"uuid":"u","url":"https://x/d.pdf"}""",
            DocumentJson::class.java to """{"id":1,"name":"Rules","size":"1 MB","file":{"id":2}}""",
            GalleryJson::class.java to """{"id":1,"title":"Lobby","rank":1,"file":$IMG}""",
            GuideAttachmentJson::class.java to """{"id":1,"file_name":"a.pdf","rank":2,"file_id":$IMG,"about_guide_id":3}""",
            GuideAuthorJson::class.java to """{"id":1,"name":"N","image":$IMG}""",
            GuideCategoryJson::class.java to """{"id":1,"name":"Cat","guides":[$GUIDE]}""",
            GuideJson::class.java to GUIDE,
            PlaceCategoryJson::class.java to """{"id":1,"name":"Food","description":"d"}""",
            PlaceJson::class.java to PLACE,
            GetAboutResponseJson::class.java to """{"about":{"facts":[]}}""",
            GetContactsResponseJson::class.java to """{"contacts":[{"id":1}]}""",
            GetDocumentsResponseJson::class.java to """{"documents":[{"id":1}]}""",
            GetGalleryResponseJson::class.java to """{"galleries":[{"id":1}]}""",
            GetGuideDetailResponseJson::class.java to """{"guide":$GUIDE}""",
            GetGuidesResponseJson::class.java to """{"paging":{"page":1,"limit":20,"total":1},"guides":[$GUIDE]}""",
            GetPlacesResponseJson::class.java to """{"places":[$PLACE]}"""
        ).map { arrayOf<Any>(it.first, it.second) }
    }
}

class JsonAdapterRulesTest {
    @Test
    fun requiredFieldsAndDefaults() {
        // id is required, so a document with only a name fails.
        failsWith(GuideJson::class.java, """{"name":"G"}""", "Required value 'id' missing")
        failsWith(PlaceJson::class.java, """{"id":1,"name":"P","icon":"i"}""", "Required value 'gps' missing")
        // name is non-null, so an explicit null fails.
        failsWith(PlaceCategoryJson::class.java, """{"id":1,"name":null}""", "Non-null value 'name'")
        // paging is required even when guides is present.
        failsWith(GetGuidesResponseJson::class.java, """{"guides":[]}""", "Required value 'paging' missing")
        // about is required, so an empty object fails.
        failsWith(GetAboutResponseJson::class.java, "{}", "Required value 'about' missing")

        // Only id is given, so every other ContactJson property keeps its constructor default.
        assertEquals(ContactJson(7), moshi.adapter(ContactJson::class.java).fromJson("""{"id":7}"""))
        // Only id and mime are read, and the rest match DocumentJson's defaults.
        assertEquals(DocumentJson(1, mime = "pdf"), moshi.adapter(DocumentJson::class.java).fromJson("""{"id":1,"mime":"pdf"}"""))
    }
}
