/*
 * An exhibitor as a list row shows it, with its bookmark flag.
 */
package com.dravono.apps.core.ui.adapter.exhibitor

data class Exhibitor(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val bookmarked: Boolean,
)
