/*
 * An empty fragment with no members of its own.
 */
package com.dravono.apps.core.ui.base.filter

import androidx.fragment.app.Fragment

class FilterFragment : Fragment()
