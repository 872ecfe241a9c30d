/*
 * Checks how one meeting becomes list items: a header with the formatted time, place and countdown
 * state, then a placeholder, then one item per participant. It also checks each generator that
 * feeds those items. A fixed clock makes every time state depend only on offsets from now. The
 * signed-in user set on the component data decides which participant is the viewer and whom the
 * title leaves out.
 */
package app.meetings.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravono.apps.android.coreapi.fragment.MeetingPlace
import com.dravono.apps.core.data.ApiClient
import com.dravono.apps.core.data.ComponentData
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.meetings.Countdown
import com.dravono.apps.feature.meetings.ExhibitorParticipant
import com.dravono.apps.feature.meetings.HeaderItem
import com.dravono.apps.feature.meetings.MeetingCountdownState
import com.dravono.apps.feature.meetings.MeetingItemPlaceholder
import com.dravono.apps.feature.meetings.MeetingLocation
import com.dravono.apps.feature.meetings.UserParticipantItem
import formatting.PlaceTextGenerator
import formatting.TimeFormatter
import meetingmodel.MeetingData
import meetingmodel.MeetingParticipant
import meetingmodel.MeetingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Clock
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import participants.ParticipantGuest
import participants.ParticipantUser
import uimodel.MeetingStatusUi
import util.DateProvider
import util.StringResources
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeetingListGeneratorTest {
    /**
     * Every meeting time below is an offset from this instant, read through a clock fixed to it.
     */
    private val now = ZonedDateTime.of(2026, 3, 2, 10, 0, 0, 0, ZoneOffset.UTC)
    private val dates = DateProvider(Clock.fixed(now.toInstant(), ZoneOffset.UTC))
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val signedIn = componentData(SelfUser("u-me"))
    private val strings = StringResources(context)
    private val timeStates = MeetingTimeStateGenerator(dates)

    /**
     * Builds component data with an empty API URL and sets the signed-in user directly; passing
     * null leaves no one signed in.
     */
    private fun componentData(user: SelfUser?) = ComponentData(ApiClient("", PreferencesManager(context)) {}).apply { currentUser = user }

    /**
     * The second argument is the account userId; me shares it with the signed-in SelfUser, and
     * that match marks it as the viewer below.
     */
    private fun user(id: String, userId: String?, first: String) =
        MeetingParticipant.User(
            ParticipantUser(id, userId, null, first, "Doe", null, null, null, null, false, false),
            MeetingStatus.CONFIRMED,
        )

    private val me = user("p-me", "u-me", "Me")
    private val ana = user("p-ana", "u-ana", "Ana")
    private val acme = MeetingParticipant.Guest(ParticipantGuest("g-acme", "Acme", null, null, null), MeetingStatus.PENDING)

    @Test
    fun buildsHeaderPlaceholderThenParticipants() {
        val generator = MeetingListGenerator(
            TimeFormatter(Locale.UK),
            timeStates,
            ParticipantsTitleGenerator(signedIn, strings),
            MeetingLocationGenerator(PlaceTextGenerator()),
            MeetingParticipantGenerator(MeetingStatusMapper(), signedIn),
        )
        // Starts two hours after now and lasts one hour; the organizer is the second user, and the
        // guest's status is still pending.
        val data = MeetingData("m1", "e1", now.plusHours(2), now.plusHours(3), MeetingPlace("Hall 4", false), ana, listOf(me, ana, acme))

        val loaded = generator.toMeetingListItem(data)

        // Two participants besides the viewer make a group title.
        assertEquals("Group meeting", loaded.title)
        // Participants keep their input order after the header and the placeholder. The organizer
        // flag follows the meeting's organizer and isMe follows the signed-in user. The guest
        // becomes an exhibitor item with its status mapped.
        assertEquals(
            listOf(
                HeaderItem("Mon 2 Mar, 12:00 - 13:00", MeetingLocation.PhysicalLocation("Hall 4"), MeetingCountdownState.Prior(false, null)),
                MeetingItemPlaceholder,
                UserParticipantItem(me.user, isOrganizer = false, isMe = true, status = MeetingStatusUi.CONFIRMED),
                UserParticipantItem(ana.user, isOrganizer = true, isMe = false, status = MeetingStatusUi.CONFIRMED),
                ExhibitorParticipant(acme.guest, false, MeetingStatusUi.PENDING),
            ),
            loaded.meetingItems,
        )
    }

    @Test
    fun titleLeavesTheSignedInUserOut() {
        val titles = ParticipantsTitleGenerator(signedIn, strings)

        // The viewer alone gives a bare title. One other user is named by first and last name, and
        // one guest by its name. Two others make a group title.
        assertEquals("Meeting", titles.buildParticipantsTitle(listOf(me)))
        assertEquals("Meeting with Ana Doe", titles.buildParticipantsTitle(listOf(me, ana)))
        assertEquals("Meeting with Acme", titles.buildParticipantsTitle(listOf(acme)))
        assertEquals("Group meeting", titles.buildParticipantsTitle(listOf(ana, acme)))
    }

    @Test
    fun timeStateFollowsTheClock() {
        // The state is Ended once the end has passed, and InProgress, carrying both times, while
        // now lies between start and end.
        assertEquals(MeetingCountdownState.Ended, timeStates.getTimeState(false, now.minusHours(2), now.minusHours(1)))
        assertEquals(
            MeetingCountdownState.InProgress(now.minusMinutes(10), now.plusMinutes(20)),
            timeStates.getTimeState(false, now.minusMinutes(10), now.plusMinutes(20)),
        )
        // Before the start, the first argument is passed through, and a countdown to the start is
        // given 30 minutes ahead.
        assertEquals(
            MeetingCountdownState.Prior(true, Countdown(now.plusMinutes(30))),
            timeStates.getTimeState(true, now.plusMinutes(30), now.plusMinutes(60)),
        )
        // At 61 minutes ahead there is no countdown, so the cutoff lies between 30 and 61 minutes.
        assertEquals(MeetingCountdownState.Prior(true, null), timeStates.getTimeState(true, now.plusMinutes(61), now.plusHours(2)))
    }

    @Test
    fun placeAndParticipantFlags() {
        val places = MeetingLocationGenerator(PlaceTextGenerator())
        // A place flagged true becomes a virtual location with the same text.
        assertEquals(MeetingLocation.VirtualLocation("Video call"), places.toMeetingLocation(MeetingPlace("Video call", true)))

        val participants = MeetingParticipantGenerator(MeetingStatusMapper(), componentData(null))
        // A guest passed as its own organizer is flagged as the organizer.
        val guestOrganizer = participants.toParticipantItem(acme, acme) as ExhibitorParticipant
        assertEquals(true, guestOrganizer.organizer)
        val noUserId = user("p-x", null, "X")
        // With no organizer, no signed-in user and no userId, neither flag is set.
        val signedOut = participants.toParticipantItem(null, noUserId) as UserParticipantItem
        assertEquals(false, signedOut.isMe)
        assertEquals(false, signedOut.isOrganizer)
    }
}
