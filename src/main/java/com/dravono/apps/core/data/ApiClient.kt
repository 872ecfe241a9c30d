package com.dravono.apps.core.data

import com.google.gson.JsonObject
import java.io.IOException
import kb.NetworkInitializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends GraphQL operations by name to the API, signed with the session's access token, and reads
 * the `data` of the answer into the given type. The API's errors become an [ApiException]; when
 * it refuses the token sent, the session is cleared and [onSessionExpired] told, once.
 */
class ApiClient(private val baseUrl: String, private val preferences: PreferencesManager, private val onSessionExpired: () -> Unit) {
    class ApiException(message: String) : IOException(message)

    fun <T> send(operationName: String, variables: Map<String, Any?>, type: Class<T>): T {
        val gson = NetworkInitializer.gson
        val token = preferences.accessToken
        val body = gson.toJson(mapOf("operationName" to operationName, "variables" to variables))
        val request = Request.Builder()
            .url("${baseUrl.trimEnd('/')}/graphql")
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .build()
        NetworkInitializer.okHttpClient.newCall(request).execute().use { response ->
            val json = gson.fromJson(response.body!!.string(), JsonObject::class.java)
            json.getAsJsonArray("errors")?.let { errors ->
                val message = errors[0].asJsonObject["message"].asString
                if (message == NOT_SIGNED_IN && token != null) expire(token)
                throw ApiException(message)
            }
            return gson.fromJson(json["data"], type)
        }
    }

    @Synchronized
    private fun expire(token: String) {
        if (preferences.accessToken != token) return
        preferences.accessToken = null
        preferences.refreshToken = null
        onSessionExpired()
    }

    companion object {
        private const val NOT_SIGNED_IN = "Not signed in"
    }
}
