/*
 * Declares a class with no members and no behaviour.
 */
package com.mitanix.component_poll.data.repository

class PollListDashboardRepository
