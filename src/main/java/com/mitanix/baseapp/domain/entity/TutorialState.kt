/*
 * Whether the tutorial has been shown; AppState starts at NOT_SHOWN.
 */
package com.mitanix.baseapp.domain.entity

enum class TutorialState {
    NOT_SHOWN,
    SHOWN
}
