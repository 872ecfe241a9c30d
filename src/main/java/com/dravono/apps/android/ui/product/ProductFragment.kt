package com.dravono.apps.android.ui.product

import androidx.fragment.app.Fragment

/**
 * A Fragment subclass that adds nothing to the base Fragment.
 */
class ProductFragment : Fragment()
