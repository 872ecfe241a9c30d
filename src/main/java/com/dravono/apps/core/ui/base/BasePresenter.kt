/*
 * Keeps the last state across view attachments. attachView stores the view, lets the subclass
 * subscribe, then replays the stored state. detachView drops the view and disposes every
 * subscription added through addTo, while the state stays for the next attach. showState stores
 * and renders a state and then reports an optional error, while setState only stores it.
 */
package com.dravono.apps.core.ui.base

import com.dravono.apps.core.data.EventsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import threading.SchedulerProvider

/**
 * Holds a screen's state (RxJava 3) and shows each one to the attached view; the app's graph sets
 * its collaborators.
 */
abstract class BasePresenter<S : Any> {
    interface View<S> {
        fun render(state: S)

        fun showError(error: Throwable) = Unit
    }

    /**
     * The texts a presenter shows.
     */
    interface ResourceResolver {
        fun loginRequired(): String

        fun errorMessage(error: Throwable): String
    }

    lateinit var eventsRepository: EventsRepository

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var resources: ResourceResolver

    private val disposables = CompositeDisposable()
    private var view: View<S>? = null
    private var state: S? = null
    private var eventId: String? = null

    val isViewAttached: Boolean
        get() = view != null

    fun attachView(view: View<S>) {
        this.view = view
        subscribeToUpdates()
        state?.let(view::render)
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    open fun subscribeToUpdates() = Unit

    protected fun setState(state: S) {
        this.state = state
    }

    protected fun showState(state: S, error: Throwable? = null) {
        this.state = state
        view?.render(state)
        error?.let { view?.showError(it) }
    }

    /**
     * Throws IllegalStateException when no state has been stored since the presenter was made.
     */
    protected fun currentState(): S = checkNotNull(state) { "No state yet" }

    protected fun resourceResolver(): ResourceResolver = resources

    protected fun setEventId(id: String?) {
        eventId = id
    }

    /**
     * Screens are tracked per event; null before an event is known.
     */
    protected fun trackingId(): String? = eventId

    /**
     * Returns the same disposable, so a chain can end with addTo().
     */
    protected fun Disposable.addTo(): Disposable = also { disposables.add(it) }
}
