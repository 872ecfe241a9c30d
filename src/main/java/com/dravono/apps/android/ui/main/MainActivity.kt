/*
 * Hosts the main screen: a navigation graph with a bottom bar whose tabs map through BottomBarTabs
 * to destinations, menu items and badges. Tab selection, tab reselection and back presses all end
 * in navigateToDestination, which pops back to the home tab's destination and can first clear one
 * entry of the session's stored navigation state. Destination changes flow the other way:
 * onDestinationChanged finds the enclosing tab graph and checks the matching menu item. On
 * creation it starts the session, preloads data, checks for app updates and follows mask changes
 * for the profile badge. renderState sets the chat and notification badge counts from the view
 * model state.
 */
package com.dravono.apps.android.ui.main

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.core.ui.base.ActivityViewBindingDelegate
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.NotificationHandler
import com.dravono.apps.core.ui.base.ToolbarLessNavActivity
import com.dravono.apps.core.ui.base.UniversalLinkHandler
import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.ProfileMask
import com.dravono.apps.feature.people.person.MaskedPersonCommunicator
import a9.Coloring
import b7.AdvancedWebFragment
import c7.ActivityMainBinding
import io.reactivex.rxkotlin.subscribeBy
import k9.BaseNotification
import k9.MaskedNotification
import l9.withAlpha
import logging.Logger
import r7.AppUpdateManager
import s9.SchedulerProvider
import z6.DataPreloader
import y1.r_2

class MainActivity :
    ToolbarLessNavActivity<MainViewState, MainViewModel>(),
    NotificationHandler,
    UniversalLinkHandler {

    lateinit var dataPreloader: DataPreloader

    lateinit var appUpdateManager: AppUpdateManager

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var maskedPersonCommunicator: MaskedPersonCommunicator

    override val layoutId: Int = R.navigation.nav_main

    private val binding by ActivityViewBindingDelegate(this, ActivityMainBinding::inflate)
    private lateinit var chatBadge: BadgeDrawable
    private lateinit var notificationBadge: BadgeDrawable
    private lateinit var profileBadge: BadgeDrawable

    /**
     * Destinations listed here count as top level, so the toolbar shows no up arrow on them and
     * navigateUp does not leave them.
     */
    private val appBarConfiguration = AppBarConfiguration(
        setOf(
            R.id.communityListFragment,
            R.id.chatListFragment,
            R.id.notificationsFragment,
            R.id.meFragment
        )
    )

    /**
     * Read once, on first access; 0 means the intent carried no destination, and setupNavigation
     * then opens nothing extra.
     */
    private val destinationId by lazy { intent.getIntExtra(KEY_DESTINATION, 0) }

    /**
     * Kept as a builder and built on each navigation. A tab switch pops the back stack down to the
     * home tab's destination but keeps that destination, and single-top avoids stacking a second
     * copy of the target.
     */
    private val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .setPopUpTo(BottomBarTabs.HOME.destinationId, false)

    /**
     * Treats the first fragment in the activity's manager as the navigation host and returns its
     * first child that is a BaseFragment, or null when there is none.
     */
    private val currentTabFragment: BaseFragment<*, *>?
        get() {
            val primaryNavFragment = supportFragmentManager.fragments.firstOrNull()
            return primaryNavFragment
                ?.childFragmentManager
                ?.fragments
                ?.filterIsInstance<BaseFragment<*, *>>()
                ?.firstOrNull()
        }

    override fun configureToolbar(toolbar: Toolbar) {
        super.configureToolbar(toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun configureBottomNavigation() {
        binding.bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
        binding.bottomNavigationView.isItemHorizontalTranslationEnabled = false
    }

    override fun createViewModel(): MainViewModel {
        return ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
    }

    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)
        r_2.a(binding.root)
        applyNavigationTint(coloring)
    }

    override fun handleNotification(notification: BaseNotification) {
        when (notification) {
            is MaskedNotification -> if (notification.maskChangedId == null) {
                handleEmptyNotification()
            } else {
                super.handleNotification(notification)
            }
            else -> super.handleNotification(notification)
        }
    }

    /**
     * A count of 0 hides the badge; for example, 3 pending notifications show the notification
     * badge with 3.
     */
    override fun renderState(state: MainViewState) {
        notificationBadge.number = state.notificationsCount
        notificationBadge.isVisible = (state.notificationsCount != 0)
        chatBadge.number = state.chatsCount
        chatBadge.isVisible = (state.chatsCount != 0)
    }

    /**
     * Delegates to the visible tab fragment; returns false when there is no such fragment or it
     * does not handle links, so the caller can fall back.
     */
    override fun handleUniversalLink(universalLink: String): Boolean {
        return currentTabFragment?.let { fragment ->
            return@let (fragment as? UniversalLinkHandler)?.handleUniversalLink(universalLink) ?: false
        } ?: false
    }

    override fun handleNavigateUp(): Boolean {
        // Falls back to the base handling when the controller cannot go up, such as on a top-level
        // tab destination.
        return navController.navigateUp(appBarConfiguration) || super.handleNavigateUp()
    }

    /**
     * An embedded web page consumes back first while it has history; only after that does back act
     * on the navigation graph.
     */
    override fun onBackPressed() {
        val mainTabFragment = currentTabFragment
        val advancedWebFragment = mainTabFragment as? AdvancedWebFragment
        if (null != advancedWebFragment && advancedWebFragment.canGoBack()) {
            advancedWebFragment.goBack()
        } else {
            val currentNavDestination = navController.currentDestination
            val isOutsideHomeTab = (
                currentNavDestination == null ||
                BottomBarTabs.byDestinationId(findTopLevelTabId(currentNavDestination)) != BottomBarTabs.HOME
            )

            // Non-null only when the current destination is itself a tab destination, not a screen
            // nested inside a tab.
            val destinationTab = navController.currentDestination?.run { BottomBarTabs.byDestinationId(id) }
            // A nested screen in a non-home tab pops normally; a nested home-tab screen or any tab
            // root falls through to the home handling below.
            if (destinationTab == null && isOutsideHomeTab) {
                super.onBackPressed()
            } else {
                /* If already on the home destination, close the activity */
                val isHomeDestination = BottomBarTabs.HOME.destinationId == navController.currentDestination?.id
                // On any other tab root, back goes to the community destination instead of
                // leaving; returnToHome is true only when the current screen already belongs to
                // the home tab.
                if (isHomeDestination) finishAfterTransition()
                else navigateToDestination(R.id.nav_community, !isOutsideHomeTab)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun navigateToDestination(
        @IdRes destinationId: Int,
        returnToHome: Boolean
    ): Boolean {
        // Returns true once navigation is issued and false when the controller rejects the
        // destination id.
        return try {
            val source = session.navigationState.navigationSource
            val destination = session.navigationState.navigationDestination

            // Returning home clears exactly one stored session entry: the destination when one is
            // set, otherwise the source.
            if (destinationId == R.id.nav_community && returnToHome) {
                destination?.run {
                    session.navigationState.navigationDestination = null
                } ?: source?.run {
                    session.navigationState.navigationSource = null
                }
            }

            // The shared options pop back to the home destination, so a tab switch replaces what
            // sits above home instead of stacking on it.
            navController.navigate(destinationId, null, navOptions.build())
            true
        } catch (ex: IllegalArgumentException) {
            // Required when an invalid Navigation Action is given.
            false
        }
    }

    /**
     * Walks up the parent graphs of the given NavDestination and returns the start destination
     * of the first graph that belongs to a bottom bar tab, or the destination's own id otherwise.
     */
    private fun findTopLevelTabId(currentDestination: NavDestination): Int {
        var parent = currentDestination.parent
        while (parent != null) {
            if (BottomBarTabs.byDestinationId(parent.startDestination) != null) return parent.startDestination
            parent = parent.parent
        }
        return currentDestination.id
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val topLevelDestinationId = findTopLevelTabId(destination)
        val destinationTab = BottomBarTabs.byDestinationId(topLevelDestinationId)
        // Destinations outside any tab leave the bottom bar selection unchanged.
        val menuActionId = destinationTab?.menuActionId ?: return
        binding.bottomNavigationView.menu.findItem(menuActionId).isChecked = true
    }

    override fun setTitle(title: String) {
        toolbar?.title = title
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Unknown menu items map to id 0. navigateToDestination returns false for an id the
        // controller rejects, and returning false leaves the item unselected.
        val navigationId = BottomBarTabs.byActionMenuId(item.itemId)?.navigationId ?: 0
        return navigateToDestination(navigationId, false)
    }

    private fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting a tab while deep inside it returns to that tab's root. On the root itself,
        // and on a destination that belongs to no tab, reselection does nothing.
        val currentDestinationId = navController.currentDestination?.id
        val itemTabDestination = navController.currentDestination
            ?.let { BottomBarTabs.byDestinationId(findTopLevelTabId(it)) } ?: return
        val backStackTabDestination = currentDestinationId?.let { BottomBarTabs.byDestinationId(it) }
        if (null == backStackTabDestination) {
            navigateToDestination(itemTabDestination.navigationId, true)
        }
    }

    private fun onNoUpdateAvailable() {
        Logger.i("App update availability report: NO UPDATE AVAILABLE")
    }

    private fun onUpdateInstalled(updateInfo: AppUpdateInfo) {
        Logger.i("App update availability report: INSTALLED UPDATE, CODE:" + updateInfo.availableVersionCode())
    }

    private fun onUpdateRequestError(thr: Throwable) {
        Logger.e(thr, "App update availability report: ERROR CHECKING FOR APP UPDATES")
    }

    private fun setupNavigationTabs() {
        binding.bottomNavigationView.setOnItemSelectedListener { item -> onNavigationItemSelected(item) }
        binding.bottomNavigationView.setOnItemReselectedListener { item -> onNavigationItemReselected(item) }

        // All three badges are lateinit, so they must exist before renderState or the mask
        // subscription touch them; the profile badge starts hidden until a ProfileMask arrives.
        profileBadge = binding.bottomNavigationView.getOrCreateBadge(R.id.actionSettings)
        chatBadge = binding.bottomNavigationView.getOrCreateBadge(R.id.actionChat)
        notificationBadge = binding.bottomNavigationView.getOrCreateBadge(R.id.actionNotifications)
        profileBadge.isVisible = false
    }

    @Suppress("MagicNumber")
    private fun applyNavigationTint(coloring: Coloring) {
        val selectedColor = coloring.textColor
        // 127 out of 255 gives unchecked icons roughly half opacity.
        val selectedWithOpacity = selectedColor.withAlpha(127)
        // ColorStateList takes the first matching state set, and the empty set matches every
        // state, so it must stay last.
        val states = arrayOf(
            // Applied if checked = true
            intArrayOf(android.R.attr.state_checked),
            // Applied otherwise
            intArrayOf()
        )
        val colors = intArrayOf(
            selectedColor,
            selectedWithOpacity
        )
        val navBarColorStateList = ColorStateList(states, colors)
        binding.bottomNavigationView.itemIconTintList = navBarColorStateList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session.start()

        /* Preload data */
        dataPreloader.preloadData()

        // Runs on the IO scheduler. Success carries the installed update, completion means no
        // update and errors are only logged; the subscription is tied to the activity lifecycle.
        appUpdateManager.requestUpdateIfAvailable(this)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onUpdateRequestError,
                onComplete = ::onNoUpdateAvailable,
                onSuccess = ::onUpdateInstalled
            ).let(::subscribeLifecycleAware)

        // The profile badge is shown only while the latest mask is a ProfileMask.
        maskedPersonCommunicator.getMaskChanges()
            .subscribeBy(
                onError = { Logger.e(it, "Error getting the masked profile!") },
                onNext = { mask: Mask -> profileBadge.isVisible = (mask as? ProfileMask) != null }
            ).let(::subscribeLifecycleAware)

        setupNavigationTabs()
    }

    override fun setupNavigation() {
        super.setupNavigation()
        configureBottomNavigation()

        // Open the destination passed in the intent, if any
        if (0 != destinationId) navController.navigate(destinationId)

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }
    }

    companion object {
        private const val KEY_DESTINATION = "key_destination"

        /**
         * The clear-task flags make this activity the only one in a fresh task. A null
         * destinationId leaves the extra read as 0, so no extra destination is opened.
         */
        fun createIntent(context: Context, @IdRes destinationId: Int? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(KEY_DESTINATION, destinationId)
            }
        }

        /* Intent opening the given uri */
        fun createViewIntent(context: Context, uri: Uri): Intent {
            // An explicit ACTION_VIEW intent: the uri goes to this activity as data rather than
            // being resolved to another app.
            return Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java)
        }
    }
}
