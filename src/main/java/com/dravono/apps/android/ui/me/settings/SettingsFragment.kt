package com.dravono.apps.android.ui.me.settings

import androidx.fragment.app.Fragment

/**
 * A Fragment subclass with no behaviour beyond the base class.
 */
class SettingsFragment : Fragment()
