/*
 * Holds the join screen's state and runs three calls on the IO scheduler: a profile fetch at
 * creation, a join by code and a magic link request. Each user action replaces the whole state
 * with a fresh one that carries only its loading flag. The callbacks then copy that state to clear
 * the flag and set a message, an error from errorMapper, or the joined event's ids. The display
 * strings are resolved once from the context at construction.
 */
package com.dravono.apps.feature.community.event.join

import android.content.Context
import androidx.core.net.toUri
import com.dravono.apps.android.coreapi.JoinEventMutation
import com.dravono.apps.core.data.ComponentData
import com.dravono.apps.core.data.UserRepository
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.data.model.SelfUser
import community.R
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger

class JoinViewModel(
    context: Context,
    private val userRepository: UserRepository,
    private val accessRepository: ComponentData
) : BaseViewModel<JoinViewState>() {

    private val alreadyInEventMessage = context.getString(R.string.join_event_code_already_exist)
    private val joinSuccessMessage = context.getString(R.string.join_event_code_success)
    private val invalidCodeMessage = context.getString(R.string.join_event_code_is_invalid)
    private val magicLinkSentMessage = context.getString(R.string.magic_link_sent_confirmation)

    /**
     * Starts as the plain support URL and gains user query parameters only after the profile fetch
     * emits, so readers before that get the bare URL.
     */
    var supportUrl = context.getString(R.string.url_support)
        private set

    override fun onCreate() {
        super.onCreate()
        updateState(JoinViewState())

        addDisposable(
            accessRepository.getMe()
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(onError = ProfileErrorLogger, onNext = ::onMeFetched)
        )
    }

    fun joinWithCode(code: String) {
        updateState(JoinViewState(isJoinCodeLoading = true))
        addDisposable(
            eventsRepository
                .joinEventByCode(code)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(onError = ::onJoinError, onSuccess = ::onJoinSuccess)
        )
    }

    fun sendMagicLink(email: String) {
        // A fresh state, so the join's message, error and ids are dropped.
        updateState(JoinViewState(isMagicLinkLoading = true))
        addDisposable(
            userRepository
                .requestMagicLink(email)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(onError = ::onMagicLinkError, onComplete = {
                    showMagicLinkSent(email)
                })
        )
    }

    private fun onJoinError(throwable: Throwable) {
        // Clearing message keeps the fragment from toasting anything for this failure.
        updateState(
            state.copy(
                isJoinCodeLoading = false,
                errorMessage = errorMapper(throwable),
                message = null
            )
        )
    }

    private fun onJoinSuccess(response: JoinEventMutation.Data) {
        // alreadyInEvent is checked first: when it is true and an event is present, the error is
        // the already-in-event text while the ids below are still filled in.
        val errorMessage = when {
            response.core_joinEventWithCode.alreadyInEvent == true -> alreadyInEventMessage
            response.core_joinEventWithCode.event == null -> invalidCodeMessage
            else -> null
        }
        val eventID = response.core_joinEventWithCode.event?.fragments?.eventBasicInfo?.id
        val communityID =
            response.core_joinEventWithCode.event?.fragments?.eventBasicInfo?.community?.id
        // message is set to the success text on every success, including ones that carry an error;
        // the fragment suppresses it whenever errorMessage is set.
        updateState(
            state.copy(
                isJoinCodeLoading = false,
                errorMessage = errorMessage,
                message = joinSuccessMessage,
                eventId = eventID,
                communityId = communityID
            )
        )
    }

    private fun onMagicLinkError(throwable: Throwable) {
        updateState(
            state.copy(
                isMagicLinkLoading = false,
                errorMessage = errorMapper(throwable),
                message = null
            )
        )
    }

    private fun showMagicLinkSent(email: String) {
        updateState(
            state.copy(
                isMagicLinkLoading = false,
                message = magicLinkSentMessage,
                errorMessage = null
            )
        )
    }

    // Prefills the support page with the user's details
    private fun onMeFetched(user: SelfUser) {
        // Builds on the current supportUrl, so each emission appends its own email, firstname and
        // lastname parameters.
        supportUrl = supportUrl
            .toUri()
            .buildUpon()
            .appendQueryParameter("email", user.primaryEmail)
            .appendQueryParameter("firstname", user.firstName)
            .appendQueryParameter("lastname", user.lastName)
            .build()
            .toString()
    }

    /**
     * Only logs profile fetch failures, and supportUrl then stays without user parameters.
     */
    private object ProfileErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Logger.e(error, "Error fetching user's profile")
        }
    }
}
