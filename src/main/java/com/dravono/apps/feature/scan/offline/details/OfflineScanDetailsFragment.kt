/*
 * Declares a fragment with no members, leaving every Fragment behaviour at its default.
 */
package com.dravono.apps.feature.scan.offline.details

import androidx.fragment.app.Fragment

class OfflineScanDetailsFragment : Fragment()
