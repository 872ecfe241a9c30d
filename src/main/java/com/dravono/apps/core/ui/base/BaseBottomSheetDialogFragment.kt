/*
 * Injects a bottom sheet's members when it attaches and serves the app palette through the
 * injected provider, so the sheet itself acts as an AppColoringProvider.
 */
package com.dravono.apps.core.ui.base

import a9.Coloring
import android.content.Context
import coloring.AppColoringProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import injector.HasInjector

/**
 * Every bottom sheet; its members come from the application's injector.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), AppColoringProvider {
    lateinit var coloringProvider: AppColoringProvider

    override val palette: Coloring
        get() = coloringProvider.palette

    /**
     * Injection runs before super.onAttach, so coloringProvider is set before a later lifecycle
     * step reads palette.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as HasInjector).getActivityInjector().inject(this)
        super.onAttach(context)
    }
}
