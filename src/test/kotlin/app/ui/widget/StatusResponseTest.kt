/*
 * Checks that StatusResponse objects read by Gson are equal only when both identifier and status
 * match.
 */
package app.ui.widget

import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusResponseTest {

    private fun read(json: String) = Gson().fromJson(json, StatusResponse::class.java)

    @Test
    fun responsesAreEqualOnlyWithTheSameIdentifierAndStatus() {
        val done = read("""{"identifier": "a", "status": "done"}""")
        val same = read("""{"identifier": "a", "status": "done"}""")
        // Equal objects must also share a hash code, or sets and maps would treat them as
        // different.
        assertTrue(done == same && done.hashCode() == same.hashCode())
        assertFalse(done == read("""{"identifier": "b", "status": "done"}"""))
        assertFalse(done == read("""{"identifier": "a", "status": "failed"}"""))
    }
}
