/*
 * An activity base that creates its view model, runs the model's onCreate only on a fresh start
 * and renders its states, then sets up navigation in onPostCreate. The nav host is reused if the
 * fragment manager already holds one; otherwise it is created from the graph and committed at
 * once. The toolbar, when the layout has one, becomes the action bar. Subscriptions given to
 * subscribeLifecycleAware are disposed in onDestroy.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dravono.apps.core.data.Session
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import res.R

/**
 * A screen whose content is a navigation graph ([layoutId]) hosted in its `navHostContainer`, with
 * the toolbar of its layout, if any, as action bar; it renders its view model's states.
 */
abstract class ToolbarLessNavActivity<S : Any, VM : BaseViewModel<S>> : BaseActivity() {
    abstract val layoutId: Int

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var session: Session

    lateinit var navController: NavController

    lateinit var viewModel: VM

    var toolbar: Toolbar? = null
        private set

    private val lifecycleDisposables = CompositeDisposable()

    abstract fun createViewModel(): VM

    abstract fun renderState(state: S)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        if (savedInstanceState == null) viewModel.onCreate()
        viewModel.stateChanges.observe(this, ::renderState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // Runs before super.onPostCreate, so navController and toolbar exist when BaseActivity
        // applies the coloring and passes a universal link on.
        setupNavigation()
        super.onPostCreate(savedInstanceState)
    }

    open fun setupNavigation() {
        // After recreation the fragment manager has restored the host, so a second one is not
        // added.
        val host = supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment?
            ?: NavHostFragment.create(layoutId).also {
                // commitNow attaches the host synchronously, so its navController can be read
                // right after.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.navHostContainer, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        toolbar = findViewById<Toolbar?>(R.id.toolbar)?.also {
            setSupportActionBar(it)
            configureToolbar(it)
        }
    }

    open fun configureToolbar(toolbar: Toolbar) = Unit

    open fun setTitle(title: String) {
        toolbar?.title = title
    }

    open fun handleNavigateUp(): Boolean = navController.navigateUp()

    override fun onSupportNavigateUp(): Boolean = handleNavigateUp()

    /**
     * The subscription ends with the screen.
     */
    fun subscribeLifecycleAware(disposable: Disposable) {
        lifecycleDisposables.add(disposable)
    }

    /**
     * A notification without content: there is nothing to show.
     */
    open fun handleEmptyNotification() = Unit

    override fun onDestroy() {
        lifecycleDisposables.clear()
        super.onDestroy()
    }
}
