/*
 * Declares a fragment with no overrides, so Fragment's defaults apply and it creates no view.
 */
package com.dravono.apps.feature.people.person

import androidx.fragment.app.Fragment

class PersonFragment : Fragment()
