/*
 * The app's persisted state. Its defaults are what AppDataRepository uses when nothing is stored:
 * signed out, tutorial not shown, and no user, tokens or developer mode.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppState(
    val authState: AuthState = AuthState.SIGNED_OUT,
    val tutorialState: TutorialState = TutorialState.NOT_SHOWN,
    val signedInUserId: Long? = null,
    val apiToken: Token? = null,
    val firebaseToken: String? = null,
    val developerModeOn: Boolean = false
)
