/*
 * Implements several features' navigation interfaces by building intents for the app's activities
 * and pending intents into the main navigation graph. Only the sign-in intent has a side effect:
 * it stores both tokens in the preferences before pointing at the main screen. Extras are keyed by
 * the companion's constants, so the receiving screens must read the same keys.
 */
package com.dravono.apps.android.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkBuilder
import carousel.CarouselParticipant
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.navigation.AppNavigator
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.login.LoginNavigator
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.dravono.apps.feature.meetings.MeetingNavigator
import com.dravono.apps.feature.people.list.PeopleListActivity
import community.JoinEventNavigator
import provider.NavigationProvider

/**
 * The app's navigation between features.
 */
class Navigator(private val preferences: PreferencesManager) : AppNavigator, LoginNavigator, MeetingNavigator, JoinEventNavigator, NavigationProvider {
    override fun createLoginIntent(context: Context): Intent = WelcomeActivity.createIntent(context)

    /**
     * The tokens are written before the intent is returned, so the main screen already sees a
     * signed-in user when it starts.
     */
    override fun createIntent(context: Context, refreshToken: String, accessToken: String, fromSignup: Boolean): Intent {
        preferences.accessToken = accessToken
        preferences.refreshToken = refreshToken
        return Intent(context, MainActivity::class.java)
    }

    override fun createProfileIntent(context: Context, exhibitorId: String, eventId: String): Intent =
        Intent(context, ExhibitorsActivity::class.java).putExtra(EXTRA_EXHIBITOR_ID, exhibitorId).putExtra(EXTRA_EVENT_ID, eventId)

    override fun createMeetingIntent(context: Context, chatParticipantId: String, eventId: String, name: String): Intent =
        Intent(context, ChatRoomActivity::class.java)
            .putExtra(EXTRA_PARTICIPANT_ID, chatParticipantId)
            .putExtra(EXTRA_EVENT_ID, eventId)
            .putExtra(EXTRA_NAME, name)

    /**
     * The participant travels as a Parcelable extra, and a null eventId is put as a null string
     * extra.
     */
    override fun createPeopleCarouselActivityIntent(context: Context, participant: CarouselParticipant, eventId: String?): Intent =
        Intent(context, PeopleListActivity::class.java).putExtra(EXTRA_PARTICIPANT, participant).putExtra(EXTRA_EVENT_ID, eventId)

    /**
     * Builds a pending intent that opens MainActivity at the event details destination of nav_main
     * with a back stack made from the graph. It passes the event id under EXTRA_EVENT_ID and the
     * community under the literal key communityId, and uses only the fragment's context.
     */
    override fun navigateToEvent(eventId: String, communityId: String, fragment: Fragment): PendingIntent =
        NavDeepLinkBuilder(fragment.requireContext())
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.nav_main)
            .setDestination(R.id.eventDetailsFragment)
            .setArguments(bundleOf(EXTRA_EVENT_ID to eventId, "communityId" to communityId))
            .createPendingIntent()

    /**
     * The intent, to send, that opens the program's details in the main screen.
     */
    fun navigateToProgram(context: Context, program: Program): PendingIntent =
        NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.nav_main)
            .setDestination(R.id.programCarouselFragment)
            .setArguments(bundleOf("id" to program.id, "title" to program.title, "date" to "", "time" to ""))
            .createPendingIntent()

    /**
     * Extra and argument keys shared by the intents above and the screens that read them.
     */
    companion object {
        const val EXTRA_EVENT_ID = "eventId"
        const val EXTRA_EXHIBITOR_ID = "exhibitorId"
        const val EXTRA_PARTICIPANT_ID = "participantId"
        const val EXTRA_PARTICIPANT = "participant"
        const val EXTRA_NAME = "name"
        const val EXTRA_VENUE_ID = "venueId"
    }
}
