/*
 * Declares an empty class with no constructor parameters, properties or functions.
 */
package com.mitanix.component_reservation.data.repository

class ReservationRepository
