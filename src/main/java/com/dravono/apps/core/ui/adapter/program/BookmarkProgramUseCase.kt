package com.dravono.apps.core.ui.adapter.program

import com.dravono.apps.core.data.EventsRepository
import io.reactivex.rxjava3.core.Observable

class BookmarkProgramUseCase(private val eventsRepository: EventsRepository) {
    /**
     * The program with its bookmark as the API has it after the toggle.
     */
    fun toggleBookmarkProgram(program: Program): Observable<Program> =
        eventsRepository.toggleBookmarkProgram(program.id).map { program.copy(bookmarked = it) }.toObservable()
}
