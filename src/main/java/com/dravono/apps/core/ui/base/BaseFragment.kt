package com.dravono.apps.core.ui.base

import a9.Coloring
import android.content.Context
import androidx.fragment.app.Fragment
import coloring.AppColoringProvider
import injector.HasInjector

/**
 * Every fragment screen of state S and view model VM; its members come from the application's
 * injector, and it passes the app's colours on to its lists.
 */
abstract class BaseFragment<S, VM> : Fragment(), AppColoringProvider {
    lateinit var coloringProvider: AppColoringProvider

    override val palette: Coloring
        get() = coloringProvider.palette

    override fun onAttach(context: Context) {
        (requireActivity().application as HasInjector).getActivityInjector().inject(this)
        super.onAttach(context)
    }
}
