/*
 * Creates the view model in onCreate, after BaseFragment has injected members in onAttach, and
 * renders its states for as long as each view exists.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import android.view.View

/**
 * A fragment that renders each state of its view model.
 */
abstract class BaseMviFragment<S : Any, VM : BaseViewModel<S>> : BaseFragment<S, VM>() {
    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun render(state: S)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so a recreated view gets the latest state again.
        viewModel.stateChanges.observe(viewLifecycleOwner, ::render)
    }
}
