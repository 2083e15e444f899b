/*
 * Runs each baseapp and settings JSON and domain type through JsonRoundTripTest, with one sample
 * document per class. It then checks how the adapters handle missing, null and defaulted fields.
 * documents() builds the (type, json) rows that the Parameterized runner hands to the constructor.
 * JsonAdapterRulesTest pairs failsWith, which takes a type, a document and the expected error
 * text, with direct fromJson calls on the shared moshi instance to see which defaults fill absent
 * keys.
 */
package com.mitanix.baseapp

import com.mitanix.baseapp.data.json.PageJson
import com.mitanix.baseapp.data.json.entity.*
import com.mitanix.baseapp.data.json.request.*
import com.mitanix.baseapp.data.json.response.*
import com.mitanix.baseapp.domain.entity.*
import com.mitanix.component_settings.data.json.entity.*
import com.mitanix.component_settings.data.json.response.*
import com.mitanix.component_settings.domain.entity.*
import json.JsonRoundTripTest
import json.failsWith
import json.moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runners.Parameterized

/**
 * Each row from documents() arrives here and goes unchanged to JsonRoundTripTest.
 */
class JsonAdaptersTest(type: Class<*>, json: String) : JsonRoundTripTest(type, json) {

    companion object {
        /**
         * A shared image document spliced in through string templates, so editing it changes every
         * case that embeds it.
         */
        private const val IMG = """{"uuid":"u1","url":"https://x/1.jpg","thumbnail_pattern":"t"}"""
        /**
         * The minimal module document, reused by every settings module type that carries only an
         * enabled flag.
         */
        private const val EN = """{"enabled":true}"""

        @JvmStatic
        @Parameterized.Parameters(name = "{0}")
        fun documents(): List<Array<Any>> = listOf<Pair<Class<*>, String>>(
            PageJson::class.java to """{"id":1,"images":[$IMG]}""",
            AddressJson::class.java to """{"street":"Main","descnumber":"1","orientnumber":"2","city":"C","zip":"11000","country":"CZ"}""",
            CompanyDetailJson::class.java to """{"id":1,"name":"N","image":$IMG,"locations":[{"id":2,"name":"L"}],"phone":"1"}""",
            CompanyJson::class.java to """{"id":1,"uuid":"u","name":"N","image":$IMG,"location":"A"}""",
            DeviceJson::class.java to """{"code":"c","type":"ios"}""",
            ImageJson::class.java to IMG,
            LocationJson::class.java to """{"id":1,"name":"B","locations":[{"id":2,"name":"F1"}]}""",
            UserAgreementJson::class.java to """{"type":"terms","is_valid":true}""",
            GpsJson::class.java to """{"lat":50.1,"lng":14.4}""",
            PagingJson::class.java to """{"page":1,"limit":20,"total":42}""",
            UserPermissionsJson::class.java to """{"app.access":true,"forum":false,"app.parking.access":true}""",
            UserJson::class.java to """{"id":1,"name":"A","floor_id":3,"address":{"city":"C"},"image":$IMG,"company":{"id":2,"name":"Co"},
                "building":{"id":3,"name":"B"},"is_incomplete_profile":false,"permissions":{"app.access":true},
                "agreements":[{"type":"terms","is_valid":true}]}""",
            RefreshTokenRequestJson::class.java to """{"client_id":"c","refresh_token":"r","grant_type":"g"}""",
            RegisterDeviceTokenRequestJson::class.java to """{"device":{"code":"c"}}""",
            GetCompanyDetailResponseJson::class.java to """{"company":{"id":1,"name":"N"}}""",
            GetUserResponseJson::class.java to """{"user":{"id":1,"email":"e"}}""",
            RefreshTokenResponseJson::class.java to """{"access_token":"a","expires":"e","refresh_token":"r"}""",
            AppState::class.java to """{"authState":"SIGNED_IN","tutorialState":"SHOWN","signedInUserId":5,
                "apiToken":{"accessToken":"a","refreshToken":"r"},"firebaseToken":"f","developerModeOn":true}""",
            CompanyDetail::class.java to """{"id":1,"name":"N","image":{"url":"x"},"locations":[{"id":2,"name":"L"}]}""",
            Company::class.java to """{"id":1,"name":"N","image":{"imageId":3},"content":"c"}""",
            Image::class.java to """{"url":"x","uri":"content://1","imageId":3,"thumbnailPattern":"t"}""",
            Location::class.java to """{"id":1,"name":"L","locations":[{"id":2,"name":"M"}]}""",
            Token::class.java to """{"accessToken":"a","refreshToken":"r","expires":"e"}""",
            UserAgreement::class.java to """{"type":"TERMS","isValid":true}""",
            User::class.java to """{"id":1,"email":"e","company":{"id":2,"name":"C"},"buildingId":4,"agreementsTerms":true,
                "verified":true,"image":{"url":"x"},"permissions":{"forumAccess":true}}""",
            UserPermissions::class.java to """{"forumAccess":true,"appParkingAccessEnable":true}""",
            AccessSettingsModuleJson::class.java to """{"enabled":true,"lock_code":"1,2","cards_provider":"HID"}""",
            BaseSettingsModuleJson::class.java to EN,
            CommunitySettingsModuleJson::class.java to EN,
            GuestbookSettingsModuleJson::class.java to EN,
            ParkingSettingsModuleJson::class.java to """{"enabled":true,"guest_invitation":false}""",
            SettingsAppJson::class.java to """{"minimal_android_version":"1.0","minimal_ios_version":"2"}""",
            SettingsGeneralJson::class.java to """{"app_family":"f","complex_address_line_1":"a","gdpr_anonymization":true}""",
            SettingsModulesJson::class.java to """{"access":$EN,"community":$EN,"news":{"enabled":false},"parking":$EN}""",
            GetSettingsResponseJson::class.java to """{"data":{"general":{"app_family":"f"},"modules":{"news":$EN}}}""",
            SettingsDataResponseJson::class.java to """{"app":{"minimal_android_version":"2"}}""",
            AccessSettingsModule::class.java to """{"enabled":true,"lockCodes":[1,2],"cardsProvider":"SALTO"}""",
            BaseSettingsModule::class.java to EN,
            CommunitySettingsModule::class.java to EN,
            GuestbookSettingsModule::class.java to EN,
            ParkingSettingsModule::class.java to """{"enabled":true,"guestInvitation":true}""",
            SettingsApp::class.java to """{"minimalAndroidVersion":"1"}""",
            SettingsGeneral::class.java to """{"appFamily":"f","gdprAnonymization":false}""",
            Settings::class.java to """{"general":{"appFamily":"f"},"app":{"minimalAndroidVersion":"1"},"modules":{"community":$EN}}""",
            SettingsModules::class.java to """{"access":$EN,"facilityReports":{"enabled":false},"guestbook":$EN}"""
        ).map { arrayOf<Any>(it.first, it.second) }
    }
}

class JsonAdapterRulesTest {
    @Test
    fun requiredNullAndDefaultRules() {
        // A required property that is absent from the document fails with a missing-value message.
        failsWith(Token::class.java, """{"accessToken":"a"}""", "Required value 'refreshToken' missing")
        // An explicit null for a non-null property fails with a different message than an absent
        // one.
        failsWith(Token::class.java, """{"accessToken":null,"refreshToken":"r"}""", "Non-null value 'accessToken'")
        // The domain User requires permissions, so an id alone is not enough.
        failsWith(User::class.java, """{"id":1}""", "Required value 'permissions' missing")
        // id is read as a primitive long, so a null fails in the reader itself and is reported
        // with the path $.id.
        failsWith(UserJson::class.java, """{"id":null}""", "Expected a long but was NULL at path $.id")
        // The property is named data_ while its JSON key is data, and the message names both.
        failsWith(GetSettingsResponseJson::class.java, """{"data":null}""", "Non-null value 'data_' (JSON name 'data')")
        // type may be left out of the document but not set to null; the default read below shows
        // the absent case.
        failsWith(DeviceJson::class.java, """{"code":"c","type":null}""", "Non-null value 'type'")

        // expires is optional and reads as null when absent.
        assertEquals(Token("a", "r", null), moshi.adapter(Token::class.java).fromJson("""{"accessToken":"a","refreshToken":"r"}"""))
        // Every AppState property has a default, so an empty object equals AppState().
        assertEquals(AppState(), moshi.adapter(AppState::class.java).fromJson("{}"))
        // An absent type takes the default android, whereas the explicit null above fails.
        assertEquals(DeviceJson("c", "android"), moshi.adapter(DeviceJson::class.java).fromJson("""{"code":"c"}"""))
        // grant_type falls back to refresh_token when the request omits it.
        assertEquals("refresh_token", moshi.adapter(RefreshTokenRequestJson::class.java)
            .fromJson("""{"client_id":"c","refresh_token":"r"}""")!!.grant_type)
        // An empty permissions object yields UserPermissions(), whose forumAccess is false.
        val user = moshi.adapter(User::class.java).fromJson("""{"id":1,"permissions":{}}""")!!
        assertEquals(User(1, null, null, null, null, permissions = UserPermissions()), user)
        assertEquals(false, user.permissions.forumAccess)
    }
}
