package com.dravono.apps.android.ui.notification.request.meeting

import androidx.fragment.app.Fragment

/**
 * A plain Fragment subclass with no members of its own.
 */
class MeetingRequestsFragment : Fragment()
