/*
 * Adds a blocking, callback-style helper to Retrofit calls that ignores I/O failures.
 */
package com.mitanix.baseapp.data.extension

import java.io.IOException
import retrofit2.Call

/**
 * Runs the call on the calling thread and hands a successful response's body to onBody before
 * returning; a failed connection, an error status or an empty body leave onBody uncalled.
 */
fun <T> Call<T>.enqueue(onBody: (T) -> Unit) {
    val response = try {
        execute()
    } catch (e: IOException) {
        return
    }
    val body = response.body()
    if (response.isSuccessful && body != null) {
        onBody(body)
    }
}
