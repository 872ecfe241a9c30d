/*
 * A fragment with no overrides; Fragment's default onCreateView gives it no view.
 */
package com.dravono.apps.feature.scan.swapcode

import androidx.fragment.app.Fragment

class SwapcodeFragment : Fragment()
