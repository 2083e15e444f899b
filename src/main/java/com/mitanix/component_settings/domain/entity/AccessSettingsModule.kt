/*
 * Domain form of the access settings, holding lockCodes as an integer list that defaults to null
 * and cardsProvider as a CardProvider value rather than raw strings.
 */
package com.mitanix.component_settings.domain.entity

import eu.sharry.sharryaccess.domain.entity.CardProvider
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessSettingsModule(
    val acsPhotoEnabled: Boolean?,
    val enabled: Boolean?,
    val lockCodes: List<Int>? = null,
    val cardsProvider: CardProvider?,
    val elevatorsPrecallEnabled: Boolean?
)
