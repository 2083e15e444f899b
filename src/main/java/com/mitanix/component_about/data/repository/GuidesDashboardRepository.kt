/*
 * Declares an empty class with no members, built with no arguments.
 */
package com.mitanix.component_about.data.repository

class GuidesDashboardRepository
