package com.dravono.apps.android.ui.me.language

import androidx.fragment.app.Fragment

/**
 * A plain Fragment subclass that adds no behaviour of its own.
 */
class LanguageFragment : Fragment()
