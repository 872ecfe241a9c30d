/*
 * A fragment adding nothing to Fragment; with no layout given, it creates no view.
 */
package com.dravono.apps.feature.scan.card.crop

import androidx.fragment.app.Fragment

class CropCardFragment : Fragment()
