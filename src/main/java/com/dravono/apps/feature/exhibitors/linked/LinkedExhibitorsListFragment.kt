/*
 * Declares a Fragment subclass that adds no members or behavior.
 */
package com.dravono.apps.feature.exhibitors.linked

import androidx.fragment.app.Fragment

class LinkedExhibitorsListFragment : Fragment()
