/*
 * Hosts the meeting screen. It reads the event name and meeting id from the launching intent and
 * adds a MeetingFragment built from them into the activity's container.
 */
package com.dravono.apps.feature.meetings

import android.os.Bundle
import com.dravono.apps.core.ui.base.BaseActivity
import intents.IntentExtras

class MeetingActivity : BaseActivity() {

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            showMeetingFragment()
        }
    }

    // endregion

    // region UI

    private fun showMeetingFragment() {
        val eventName = IntentExtras.getString(intent, EXTRA_EVENT_NAME)
        val meetingId = IntentExtras.getString(intent, EXTRA_MEETING_ID)

        supportFragmentManager.beginTransaction().apply {
            add(R.id.meeting_fragment_container, MeetingFragment.newInstance(eventName, meetingId))
        }.commit()
    }

    // endregion

    // region Companion

    companion object {

        // region Properties

        const val EXTRA_EVENT_NAME = "eventName"
        /**
         * Keys that callers must use when putting the extras that showMeetingFragment reads.
         */
        const val EXTRA_MEETING_ID = "meetingId"

        // endregion
    }

    // endregion
}
