/*
 * A fragment with only Fragment's defaults, so it creates no view.
 */
package com.dravono.apps.feature.community.event.details

import androidx.fragment.app.Fragment

class EventDetailsFragment : Fragment()
