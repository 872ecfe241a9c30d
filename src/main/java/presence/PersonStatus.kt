/*
 * The presence states a person can show: online, away or offline.
 */
package presence

enum class PersonStatus {
    ONLINE,
    AWAY,
    OFFLINE,
}
