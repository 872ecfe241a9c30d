package com.dravono.apps.android.ui.scan.offline

import androidx.fragment.app.Fragment

/**
 * A Fragment subclass with no members beyond the base class.
 */
class OfflineScanListFragment : Fragment()
