/*
 * Declares a source that returns a callback-style function taking an input and a result consumer.
 */
package com.mitanix.base.domain

interface Requester<INPUT, RESULT> {
    fun request(): (INPUT, (RESULT) -> Unit) -> Unit
}
