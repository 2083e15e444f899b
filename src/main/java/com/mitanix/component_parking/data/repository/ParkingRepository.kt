/*
 * Gives access to a ParkingApi that is injected lazily, so the Koin container is only queried the
 * first time parkingApi is read.
 */
package com.mitanix.component_parking.data.repository

import com.mitanix.component_parking.data.api.ParkingApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Licence plates and parking spots, through the ParkingApi that Koin provides.
 */
class ParkingRepository : KoinComponent {

    val parkingApi: ParkingApi by inject()
}
