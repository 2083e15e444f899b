/*
 * Converts the decoded JSON of the about section into domain entities; the repositories call these
 * functions inside their enqueue callbacks. Nested objects are mapped by their own functions. A
 * null part stays null instead of becoming an empty list or a default object.
 */
package com.mitanix.component_about.data.mapper

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_about.data.json.entity.AboutArchitectJson
import com.mitanix.component_about.data.json.entity.AboutBuildingJson
import com.mitanix.component_about.data.json.entity.AboutFactJson
import com.mitanix.component_about.data.json.entity.AboutJson
import com.mitanix.component_about.data.json.entity.GuideJson
import com.mitanix.component_about.data.json.entity.PlaceCategoryJson
import com.mitanix.component_about.data.json.entity.PlaceJson
import com.mitanix.component_about.domain.entity.Architect
import com.mitanix.component_about.domain.entity.Building
import com.mitanix.component_about.domain.entity.BuildingInfo
import com.mitanix.component_about.domain.entity.Fact
import com.mitanix.component_about.domain.entity.Guide
import com.mitanix.component_about.domain.entity.Place
import com.mitanix.component_about.domain.entity.PlaceCategory

fun ImageJson.toImage() = Image(url = url, thumbnailPattern = thumbnail_pattern)

/**
 * The top-level gallery of AboutJson is not carried into BuildingInfo; only the building's own
 * gallery reaches Building.
 */
fun AboutJson.toBuildingInfo() = BuildingInfo(
    building = about_building?.toBuilding(),
    architect = architect?.toArchitect(),
    facts = facts?.map { it.toFact() }
)

fun AboutBuildingJson.toBuilding() = Building(name, address, description, gallery?.map { it.toImage() })

fun AboutArchitectJson.toArchitect() = Architect(name, company, image?.toImage(), quote)

fun AboutFactJson.toFact() = Fact(name, unit, value, icon)

/**
 * The type and attachments of GuideJson are not carried over.
 */
fun GuideJson.toGuide() = Guide(id, name, subtitle, company, text, cover_image?.toImage())

fun PlaceCategoryJson.toPlaceCategory() = PlaceCategory(id, name)

/**
 * Null category entries are removed before mapping, so [A, null, B] becomes two categories; a null
 * list stays null.
 */
fun PlaceJson.toPlace() = Place(
    id = id,
    name = name,
    content = content,
    phone = phone,
    email = email,
    url = url,
    facebook = facebook,
    categories = places_categories?.filterNotNull()?.map { it.toPlaceCategory() }
)
