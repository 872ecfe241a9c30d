/*
 * Declares a fragment with no members, so it keeps Fragment's defaults and creates no view.
 */
package com.dravono.apps.feature.people.list.list

import androidx.fragment.app.Fragment

class PeopleFragment : Fragment()
