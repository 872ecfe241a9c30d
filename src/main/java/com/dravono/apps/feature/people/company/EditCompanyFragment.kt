/*
 * A fragment with no members, so Fragment's default null view applies.
 */
package com.dravono.apps.feature.people.company

import androidx.fragment.app.Fragment

class EditCompanyFragment : Fragment()
