/*
 * Enumerates the two app families the code tells apart: SWP and SLG.
 */
package com.mitanix.base.domain

enum class AppFamily {
    SWP,
    SLG
}
