/*
 * Declares a class with no members and no behaviour.
 */
package com.mitanix.component_parking.data.repository

class ParkingDashboardRepository
