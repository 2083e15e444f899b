/*
 * Checks the generated Moshi adapters of the parking, invite, reservation and canteen JSON types.
 * The first class feeds one sample document per type to the inherited round-trip test. The second
 * pins down which properties are required, which reject null and which fall back to defaults. The
 * constants build the samples from one another, so a nested shape changed in one place reaches
 * every document that embeds it.
 */
package com.mitanix.services

import com.mitanix.component_canteen.data.json.entity.*
import com.mitanix.component_canteen.data.json.response.*
import com.mitanix.component_invite.data.json.entity.*
import com.mitanix.component_invite.data.json.request.*
import com.mitanix.component_invite.data.json.response.*
import com.mitanix.component_parking.data.json.entity.*
import com.mitanix.component_parking.data.json.request.*
import com.mitanix.component_parking.data.json.response.*
import com.mitanix.component_reservation.data.json.entity.*
import com.mitanix.component_reservation.data.json.request.*
import com.mitanix.component_reservation.data.json.response.*
import json.JsonRoundTripTest
import json.failsWith
import json.moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runners.Parameterized

/**
 * No required key is passed, so the inherited test only reads, writes and reads back each
 * document.
 */
class ServicesJsonAdaptersTest(type: Class<*>, json: String) : JsonRoundTripTest(type, json) {

    companion object {
        private const val IMG = """{"uuid":"u1","url":"https://x/1.jpg"}"""
        private const val PLATE = """{"license_plate":"1AB 2345","default":true,"uuid":"p1"}"""
        private const val SPOTS = """{"free":3,"occupied":5,"reserved":2,"total":10}"""
        /**
         * A const can embed other consts through templates, so COMPANY contains the exact IMG and
         * SPOTS text.
         */
        private const val COMPANY = """{"uuid":"c1","name":"Co","logo":$IMG,"guaranteed_spots":4,"office_manager_email":"m@x","spots_count":$SPOTS}"""
        private const val GUEST = """{"id":"g1","name":"Ann","email":"a@x","trusted":true}"""
        private const val INVITATION = """{"id":7,"title":"Visit","date_from":"2024-01-01T10:00","guests":[$GUEST],"parking_allowed":false}"""
        private const val RECEPTION = """{"id":1,"uuid":"r1","name":"Main","location":{"id":2,"name":"Lobby"},"is_company_default":true}"""
        private const val FRAME = """{"from":"10:00","to":"11:00","status":"free"}"""
        /**
         * The raw string spans two lines, and the line break and indent are plain JSON whitespace.
         * The nested "fields" entry shows that add-on fields can nest.
         */
        private const val PRODUCT = """{"id":3,"images":[$IMG],"name":"Room","next_available_frame":$FRAME,"company":{"id":4,"name":"Co"},
            "fields":[{"id":1,"label":"Catering","type":"group","fields":[{"id":2,"label":"Coffee","type":"bool"}]}],"is_bookable":true}"""
        private const val RESERVATION = """{"id":9,"date_from":"2024-01-01","date_to":"2024-01-02","reservations_frames":[$FRAME],
            "reservations_product":$PRODUCT,"user":{"id":5,"name":"U"}}"""
        private const val PAGING = """{"page":1,"limit":20,"total":1}"""
        private const val CANTEEN = """{"id":1,"name":"Canteen","image":$IMG,"location":"Ground floor"}"""

        /**
         * Each pair becomes a two-element array matching the constructor's (type, json). The name
         * pattern "{0}" labels each run with its class.
         */
        @JvmStatic
        @Parameterized.Parameters(name = "{0}")
        fun documents(): List<Array<Any>> = listOf<Pair<Class<*>, String>>(
            LicensePlateJson::class.java to PLATE,
            ParkingSpotsJson::class.java to SPOTS,
            ParkingSpotCompanyJson::class.java to COMPANY,
            LicensePlateRequestJson::class.java to """{"license_plate":"1AB 2345","default":false}""",
            AddLicensePlatesResponseJson::class.java to """{"created":true,"license_plate":$PLATE}""",
            EditLicensePlatesResponseJson::class.java to """{"updated":true,"license_plate":$PLATE}""",
            GetLicensePlatesResponseJson::class.java to """{"license_plates":[$PLATE]}""",
            GetParkingSpotsResponseJson::class.java to """{"companies":[$COMPANY],"spots_count":$SPOTS}""",
            CompanySettingsAllAsVipsJson::class.java to """{"module":"guestbook","key":"invite_all_as_vips","value":true}""",
            GuestJson::class.java to GUEST,
            InvitationJson::class.java to INVITATION,
            ReceptionJson::class.java to RECEPTION,
            CreateInviteRequestJson::class.java to """{"date_from":"a","date_to":"b","guests":[$GUEST],"reception_id":"r1"}""",
            EditInviteRequestJson::class.java to """{"date_from":"a","date_to":"b","guests":[],"language":"en","parking_allowed":true}""",
            GetInvitationsResponseJson::class.java to """{"invitations":[$INVITATION]}""",
            GetReceptionResponseJson::class.java to """{"receptions":[$RECEPTION]}""",
            GetCompanySettingsAllAsVipsResponseJson::class.java to """{"setting":{"key":"invite_all_as_vips","value":false}}""",
            ReservationFrameJson::class.java to """{"from":"10:00","to":"11:00","reservations":[$RESERVATION]}""",
            ReservationFrameUserJson::class.java to """{"id":5,"name":"U"}""",
            ReservationFrameCompanyOrUserJson::class.java to """{"id":4,"name":"Co"}""",
            ReservationCompanyJson::class.java to """{"id":4}""",
            ReservationAddOnFieldJson::class.java to """{"id":1,"label":"Catering","fields":[{"id":2}]}""",
            ReservationJson::class.java to RESERVATION,
            ReservationLanguageJson::class.java to """{"label":"English","language_id":"en"}""",
            ReservationProductJson::class.java to PRODUCT,
            CreateEditReservationAddOnFieldJson::class.java to """{"id":1,"value":"yes","fields":[{"id":2,"value":3}]}""",
            ReservationRequestJson::class.java to """{"date_from":"a","date_to":"b","reservations_product_id":3,"fields":[{"id":1,"value":true}]}""",
            CreateReservationResponseJson::class.java to """{"reservation":$RESERVATION}""",
            GetMyReservationListResponseJson::class.java to """{"paging":$PAGING,"reservations":[$RESERVATION]}""",
            GetMyReservationResponseJson::class.java to """{"reservation":$RESERVATION}""",
            GetReservationFramesResponseJson::class.java to """{"reservations_frames":[$FRAME]}""",
            GetReservationProductListResponseJson::class.java to """{"paging":$PAGING,"reservations_products":[$PRODUCT]}""",
            GetReservationResponseJson::class.java to """{"reservations_product":$PRODUCT}""",
            CanteenJson::class.java to CANTEEN,
            LunchMenuJson::class.java to """{"id":1,"name":"Soup","price":3.5,"files":[$IMG],"annotation":"hot"}""",
            GetCanteenListResponseJson::class.java to """{"paging":$PAGING,"canteens":[$CANTEEN]}""",
            GetCanteenLunchMenuResponseJson::class.java to """{"lunch_menus":[{"id":1,"name":"Soup"}]}""",
            GetCanteenResponseJson::class.java to """{"canteen":$CANTEEN}"""
        ).map { arrayOf<Any>(it.first, it.second) }
    }
}

class ServicesJsonAdapterRulesTest {
    @Test
    fun requiredNullAndDefaultRules() {
        // The first six checks show the two failure kinds. An absent key that has no default gives
        // "Required value 'x' missing", and an explicit null for a non-null property gives
        // "Non-null value 'x'".
        failsWith(GetParkingSpotsResponseJson::class.java, """{"companies":[]}""", "Required value 'spots_count' missing")
        failsWith(ReceptionJson::class.java, """{"id":1}""", "Required value 'name' missing")
        failsWith(CreateInviteRequestJson::class.java, """{"date_from":"a","date_to":"b"}""", "Required value 'guests' missing")
        failsWith(ReservationRequestJson::class.java, """{"date_from":"a","date_to":null}""", "Non-null value 'date_to'")
        // The expected message names canteens, so an explicit null for paging is read without
        // error.
        failsWith(GetCanteenListResponseJson::class.java, """{"paging":null}""", "Required value 'canteens' missing")
        failsWith(GuestJson::class.java, """{"id":null}""", "Non-null value 'id'")

        // An absent "default" falls back to false in the constructor.
        assertEquals(LicensePlateRequestJson("1AB", false),
            moshi.adapter(LicensePlateRequestJson::class.java).fromJson("""{"license_plate":"1AB"}"""))
        // From an empty object, created defaults to false and license_plate to null.
        assertEquals(AddLicensePlatesResponseJson(false, null), moshi.adapter(AddLicensePlatesResponseJson::class.java).fromJson("{}"))
        // Every property of InvitationJson has a default, so "{}" equals the no-argument instance.
        assertEquals(InvitationJson(), moshi.adapter(InvitationJson::class.java).fromJson("{}"))
        assertEquals(CompanySettingsAllAsVipsJson(value = false), moshi.adapter(CompanySettingsAllAsVipsJson::class.java).fromJson("{}"))
        assertEquals(LunchMenuJson(1), moshi.adapter(LunchMenuJson::class.java).fromJson("""{"id":1}"""))
        // An absent trusted stays null rather than becoming false.
        assertEquals(null, moshi.adapter(GuestJson::class.java).fromJson("""{"id":"g"}""")!!.trusted)
        // An absent id is accepted, although an explicit null id is rejected above.
        assertEquals(GuestJson(name = "Ann"), moshi.adapter(GuestJson::class.java).fromJson("""{"name":"Ann"}"""))
    }
}
