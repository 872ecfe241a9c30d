/*
 * Declares a fragment with no overrides; with no layout given, Fragment creates no view.
 */
package com.dravono.apps.feature.sessions.rate

import androidx.fragment.app.Fragment

class SessionRateFragment : Fragment()
