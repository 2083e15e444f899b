package com.mitanix.baseapp.domain.entity

import androidx.annotation.StringRes
import bc.R

/**
 * swpTitle holds literal text, not a resource id. MAINBOARD and AGENDA share the same
 * title_home string.
 */
enum class DashboardType(val apiType: String, @StringRes val slgTitleRes: Int,val swpTitle: String) {
    MAINBOARD("home", R.string.title_home, "Mainboard"),
    AGENDA("agenda", R.string.title_home, "Agenda"),
    AMENITIES("amenities", R.string.title_amenities, "Amenities"),
    ABOUT("about", R.string.title_about, "About"),
    PROFILE("profile", R.string.title_profile, "Me"),
    NEIGHBOURHOOD("neighbourhood", R.string.title_neighbourhood, "Neighbourhood");
}
