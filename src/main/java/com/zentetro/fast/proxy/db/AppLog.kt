/*
 * Wraps one LogSpecial entry and serializes it with Gson into an OkHttp JSON request body.
 */
package com.zentetro.fast.proxy.db

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class AppLog<L : LogSpecial>(
    val entry: L
) {
    fun toRequestBody(): RequestBody {
        // Gson serializes the wrapper, so the JSON has one entry field holding the entry's own
        // fields.
        val json = Gson().toJson(this)
        return json.toRequestBody("application/json".toMediaType())
    }
}
