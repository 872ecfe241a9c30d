/*
 * A fragment overriding nothing, so Fragment creates no view for it.
 */
package com.dravono.apps.feature.people.edit.fragment

import androidx.fragment.app.Fragment

class EditFragment : Fragment()
