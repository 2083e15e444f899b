/*
 * Parameterised round-trip test for the auth and profile JSON classes, built on JsonRoundTripTest.
 * documents() returns one row per class: the class itself, a sample document, and the name of a
 * top-level field the class requires. The runner creates one test instance per row and passes
 * these three values to the constructor, which hands them on to the base class. A null third
 * value, as in the NotificationPermissionJson row, means no field of that class is tested as
 * required.
 */
package com.mitanix.feature_auth

import com.mitanix.feature_auth.data.json.entity.AgreementJson
import com.mitanix.feature_auth.data.json.entity.VerificationJson
import com.mitanix.feature_auth.data.json.request.ChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.request.CreateUserVerificationRequestJson
import com.mitanix.feature_auth.data.json.request.ResponseChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.response.CreateUserVerificationResponseJson
import com.mitanix.feature_auth.data.json.response.RequestChallengeCodeResponseJson
import com.mitanix.feature_auth.data.json.response.ResponseChallengeCodeResponseJson
import com.mitanix.feature_auth.data.json.response.ShowAgreementResponseJson
import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson
import com.mitanix.feature_profile.data.json.request.EditProfileRequestJson
import com.mitanix.feature_profile.data.json.request.EnableNotificationRequestJson
import com.mitanix.feature_profile.data.json.request.EnablePreCallElevatorsRequestJson
import com.mitanix.feature_profile.data.json.response.EditProfileResponseJson
import com.mitanix.feature_profile.data.json.response.EnablePreCallElevatorsResponseJson
import com.mitanix.feature_profile.data.json.response.GetNotificationPermissionResponseJson
import json.JsonRoundTripTest
import org.junit.runners.Parameterized

/** Each class's document is read and written back; without its required field, or with null there, it fails. */
class AuthProfileJsonAdaptersTest(type: Class<*>, json: String, required: String?) : JsonRoundTripTest(type, json, required) {

    /**
     * Holds the shared user document and the parameter source; both must be static for the runner
     * to reach them.
     */
    companion object {
        /**
         * A minimal user with a nested company. The profile request, the profile response and the
         * token response all embed it, so they are read from identical data.
         */
        private const val USER = """{"id":1,"uuid":"u","name":"Jane","company":{"id":2,"name":"Co"}}"""

        @JvmStatic
        @Parameterized.Parameters(name = "{0}")
        fun documents(): List<Array<Any?>> = listOf(
            arrayOf(ChallengeCodeRequestJson::class.java, """{"email":"e","client_id":"c","grant_type":"g","company_id":2}""", "email"),
            arrayOf(ResponseChallengeCodeRequestJson::class.java, """{"email":"e","code":"123456","client_id":"c"}""", "client_id"),
            arrayOf(CreateUserVerificationRequestJson::class.java, """{"verification":{"email":"e","company_id":2,"location_id":3}}""", "verification"),
            arrayOf(VerificationJson::class.java, """{"email":"e","location_id":3}""", "email"),
            arrayOf(AgreementJson::class.java, """{"type":"privacy","content":"# Privacy"}""", "type"),
            arrayOf(ShowAgreementResponseJson::class.java, """{"agreement":{"type":"privacy","content":"c"}}""", "agreement"),
            arrayOf(CreateUserVerificationResponseJson::class.java, """{"status":"pending"}""", "status"),
            arrayOf(RequestChallengeCodeResponseJson::class.java, """{"user_status":"new","companies":[{"id":1,"name":"Co"}]}""", "user_status"),
            arrayOf(ResponseChallengeCodeResponseJson::class.java, """{"access_token":"a","expires":"e","refresh_token":"r","user":$USER}""", "refresh_token"),
            arrayOf(NotificationPermissionJson::class.java, """{"uuid":"n","enabled":true,"name":"News"}""", null),
            arrayOf(EditProfileRequestJson::class.java, """{"user":$USER}""", "user"),
            arrayOf(EnableNotificationRequestJson::class.java, """{"enabled":true}""", "enabled"),
            arrayOf(EnablePreCallElevatorsRequestJson::class.java, """{"precall_elevators":false}""", "precall_elevators"),
            arrayOf(EditProfileResponseJson::class.java, """{"user":$USER}""", "user"),
            arrayOf(EnablePreCallElevatorsResponseJson::class.java, """{"precall_elevators":true}""", "precall_elevators"),
            arrayOf(GetNotificationPermissionResponseJson::class.java, """{"notifications":[{"uuid":"n","enabled":false}]}""", "notifications")
        )
    }
}
