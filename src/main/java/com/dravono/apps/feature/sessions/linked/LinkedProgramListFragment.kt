/*
 * A fragment adding no members; every callback keeps Fragment's default behaviour.
 */
package com.dravono.apps.feature.sessions.linked

import androidx.fragment.app.Fragment

class LinkedProgramListFragment : Fragment()
