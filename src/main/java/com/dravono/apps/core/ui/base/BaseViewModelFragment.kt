package com.dravono.apps.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import extensions.toast

/**
 * A fragment with a view model from the app's factory, made as soon as the fragment is attached;
 * it renders each state while its view exists, and shows a new error message of an [ErrorViewState].
 */
abstract class BaseViewModelFragment<S : Any, VM : BaseViewModel<S>> : BaseFragment<S, VM>() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun render(state: S)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = createViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var shownError: String? = null
        viewModel.stateChanges.observe(viewLifecycleOwner) { state ->
            render(state)
            val error = (state as? ErrorViewState)?.errorMessage
            if (error != null && error != shownError) requireContext().toast(error)
            shownError = error
        }
    }
}
