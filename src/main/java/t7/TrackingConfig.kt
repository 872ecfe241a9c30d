/*
 * Which app and version screen tracking reports for.
 */
package t7

data class TrackingConfig(
    val applicationId: String,
    val version: String,
)
