/*
 * A program entry that BookmarkProgramUseCase copies with the flag the API returns.
 */
package com.dravono.apps.core.ui.adapter.program

data class Program(
    val id: String,
    val title: String,
    val bookmarked: Boolean,
)
