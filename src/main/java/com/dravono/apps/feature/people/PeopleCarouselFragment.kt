/*
 * A fragment relying wholly on Fragment's defaults, with no view inflated.
 */
package com.dravono.apps.feature.people

import androidx.fragment.app.Fragment

class PeopleCarouselFragment : Fragment()
