/*
 * A plain value holder. AppComponent reads its apiUrl, applicationId and version, and passes it
 * whole to FileUriGenerator.
 */
package config

data class AppConfig(
    val applicationId: String,
    val authAppUrl: String,
    val apiUrl: String,
    val apiWsUrl: String,
    val chatUrl: String,
    val chatWsUrl: String,
    val meetingLink: String,
    val version: String,
    val isDebug: Boolean,
    val configName: String,
)
