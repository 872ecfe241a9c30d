/*
 * A fragment with no members of its own; it shows no view, as Fragment's default does.
 */
package com.dravono.apps.feature.people.mask

import androidx.fragment.app.Fragment

class PersonMaskFragment : Fragment()
