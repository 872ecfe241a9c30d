package com.dravono.apps.core.ui.base

import android.content.Context
import androidx.fragment.app.Fragment
import injector.HasInjector

/**
 * Every fragment screen of state S and view model VM; its members come from the application's
 * injector.
 */
abstract class BaseFragment<S, VM> : Fragment() {
    override fun onAttach(context: Context) {
        (requireActivity().application as HasInjector).getActivityInjector().inject(this)
        super.onAttach(context)
    }
}
