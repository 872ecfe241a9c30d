package com.dravono.apps.android.ui.product.list

import androidx.fragment.app.Fragment

/**
 * A plain Fragment subclass that adds no behaviour of its own.
 */
class ProductsFragment : Fragment()
