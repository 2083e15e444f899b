/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.mitanix.component_elevators.data.repository

class ElevatorRepository
