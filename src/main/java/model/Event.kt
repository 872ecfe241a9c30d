/*
 * An event's id and name, with its location when known.
 */
package model

data class Event(
    val id: String,
    val name: String,
    val location: String?,
)
