package exhibitors

import com.dravono.apps.core.data.ApiClient
import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import io.reactivex.rxjava3.core.Observable

class BookmarkExhibitorUseCase(private val api: ApiClient) {
    private class Response(val toggleExhibitorBookmark: Boolean)

    /**
     * The exhibitor with its bookmark as the API has it after the toggle.
     */
    fun toggleExhibitorBookmark(exhibitor: Exhibitor): Observable<Exhibitor> =
        Observable.fromCallable {
            val bookmarked = api.send("ToggleExhibitorBookmark", mapOf("id" to exhibitor.id), Response::class.java).toggleExhibitorBookmark
            exhibitor.copy(bookmarked = bookmarked)
        }
}
