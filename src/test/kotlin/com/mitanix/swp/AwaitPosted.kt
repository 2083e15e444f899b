/*
 * Polling helper for the UI tests, which wait for views filled by background fetches.
 */
package com.mitanix.swp

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, for at most five seconds: for values that a background fetch posts. */
fun awaitPosted(done: () -> Boolean) {
    // 250 rounds of a 20 ms sleep set the five-second limit. On timeout it returns without
    // failing, so callers assert afterwards.
    repeat(250) {
        if (done()) return
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}
