package community

import android.app.PendingIntent
import androidx.fragment.app.Fragment

interface JoinEventNavigator {
    /**
     * The intent, to send, that opens the event's details in the main screen.
     */
    fun navigateToEvent(eventId: String, communityId: String, fragment: Fragment): PendingIntent
}
