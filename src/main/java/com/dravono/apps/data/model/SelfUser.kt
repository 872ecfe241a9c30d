/*
 * A signed-in user's id with optional email, first and last names.
 */
package com.dravono.apps.data.model

data class SelfUser(
    val userId: String,
    val primaryEmail: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
