/*
 * A plain fragment: it overrides nothing, so it draws no view.
 */
package com.dravono.apps.feature.myvisits.meet

import androidx.fragment.app.Fragment

class SelectSlotFragment : Fragment()
