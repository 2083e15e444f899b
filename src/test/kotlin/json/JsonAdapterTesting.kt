/*
 * Test helpers shared by the JSON adapter tests. They use one Moshi instance with no added
 * adapters, check that reading fails with given message parts, and run a parameterized round trip
 * that can also check one required key.
 */
package json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.Parameterized

/**
 * With no factories added, a class with a generated adapter gets it, which the round-trip test
 * asserts.
 */
val moshi: Moshi = Moshi.Builder().build()

/** Reading [json] as [type] fails with a message that holds each of [messages]. */
fun failsWith(type: Class<*>, json: String, vararg messages: String) {
    try {
        moshi.adapter<Any>(type).fromJson(json)
        // fail throws an AssertionError, which the JsonDataException catch does not take, so a
        // successful read fails the test.
        fail("$json read as ${type.simpleName}")
    } catch (e: JsonDataException) {
        for (message in messages) assertTrue(e.message, e.message!!.contains(message))
    }
}

/** The generated adapter reads [json] as [type] and writes it back; without [required], or with null there, it fails. */
@RunWith(Parameterized::class)
abstract class JsonRoundTripTest(private val type: Class<*>, private val json: String, private val required: String? = null) {

    @Test
    fun readsWritesAndReadsBack() {
        val adapter = moshi.adapter<Any>(type)
        // Asserts that the codegen adapter was picked, judged by its toString.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter("))
        val first = adapter.fromJson(json)!!
        assertEquals(type, first.javaClass)
        // Writing and reading again must give an equal object.
        assertEquals(first, adapter.fromJson(adapter.toJson(first)))
        required ?: return
        // serializeNulls keeps the explicit null that the second check puts in.
        val maps = moshi.adapter(Map::class.java).serializeNulls()
        @Suppress("UNCHECKED_CAST")
        val document = maps.fromJson(json) as Map<String, Any?>
        // Removing the key must give a "Required value '" message that names it.
        failsWith(type, maps.toJson(document - required), "Required value '", required)
        failsWith(type, maps.toJson(document + (required to null)), required)
    }
}
