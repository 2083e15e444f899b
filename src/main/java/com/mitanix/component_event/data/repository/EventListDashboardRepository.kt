/*
 * Declares an empty class with no members, built with no arguments.
 */
package com.mitanix.component_event.data.repository

class EventListDashboardRepository
