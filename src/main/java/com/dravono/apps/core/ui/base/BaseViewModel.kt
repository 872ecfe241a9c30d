/*
 * Holds a screen's current state both as a plain property and as LiveData. It owns the
 * subscriptions its subclass adds and disposes them when the view model is cleared.
 */
package com.dravono.apps.core.ui.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravono.apps.core.data.ErrorMapper
import com.dravono.apps.core.data.EventsRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import s9.SchedulerProvider

/**
 * A screen's state holder (RxJava 2); the app's view model factory sets its collaborators.
 */
abstract class BaseViewModel<S : Any> : ViewModel() {
    lateinit var schedulerProvider: SchedulerProvider

    lateinit var eventsRepository: EventsRepository

    lateinit var errorMapper: ErrorMapper

    private val disposables = CompositeDisposable()

    private val liveState = MutableLiveData<S>()

    val stateChanges: LiveData<S>
        get() = liveState

    /**
     * Reading it before the first updateState throws, since it is lateinit.
     */
    lateinit var state: S
        private set

    open fun onCreate() = Unit

    protected fun updateState(newState: S) {
        state = newState
        // Off the main thread postValue is used. Two quick posts before the main thread runs
        // deliver only the second, though state already holds each in turn.
        if (Looper.myLooper() == Looper.getMainLooper()) liveState.value = newState else liveState.postValue(newState)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
