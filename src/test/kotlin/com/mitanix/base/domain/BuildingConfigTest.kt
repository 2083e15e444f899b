/*
 * Drives the mutable BuildingConfig object: image URLs built under assetsRoot, the building and
 * app-family checks, and a currency getter that throws while unset. Values assigned here remain on
 * the object after the test.
 */
package com.mitanix.base.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BuildingConfigTest {

    @Test
    fun imageUrlsAndSpecialChecksAndUnsetValues() {
        BuildingConfig.assetsRoot = "https://assets.example/building"
        assertEquals("https://assets.example/building/BuildingImage/dashboard.png",
                BuildingConfig.getBuildingImageUrl(BuildingConfig.BuildingImageType.DASHBOARD))

        BuildingConfig.appName = "onevanderbilt"
        assertTrue(BuildingConfig.isSpecialBuilding)
        // The name check is case-sensitive.
        BuildingConfig.appName = "OneVanderbilt"
        assertFalse(BuildingConfig.isSpecialBuilding)

        BuildingConfig.appFamily = AppFamily.SLG
        assertTrue(BuildingConfig.isSpecialAppFamily)
        BuildingConfig.appFamily = AppFamily.SWP
        assertFalse(BuildingConfig.isSpecialAppFamily)

        // currency is never assigned in this test.
        assertThrows(IllegalStateException::class.java) { BuildingConfig.currency }
    }
}
