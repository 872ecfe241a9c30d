/*
 * A plain fragment that adds nothing to Fragment's own behaviour.
 */
package com.dravono.apps.core.ui.utils.fragment

import androidx.fragment.app.Fragment

class UtilsListFragment : Fragment()
