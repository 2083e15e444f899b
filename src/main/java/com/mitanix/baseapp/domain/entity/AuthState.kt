/*
 * Whether a user is signed in; AppState starts at SIGNED_OUT.
 */
package com.mitanix.baseapp.domain.entity

enum class AuthState {
    SIGNED_OUT,
    SIGNED_IN
}
