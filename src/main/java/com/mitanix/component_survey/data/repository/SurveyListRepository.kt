/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.mitanix.component_survey.data.repository

class SurveyListRepository
