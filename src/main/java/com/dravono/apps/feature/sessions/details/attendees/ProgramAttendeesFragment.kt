/*
 * Declares a fragment with no members of its own, so it creates no view.
 */
package com.dravono.apps.feature.sessions.details.attendees

import androidx.fragment.app.Fragment

class ProgramAttendeesFragment : Fragment()
