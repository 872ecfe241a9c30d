package com.dravono.apps.android.ui.main

import androidx.annotation.IdRes
import com.dravono.apps.android.digitaldealer.R

/**
 * The tabs of the bottom bar: the root destination of each, its nested graph and its menu item.
 */
enum class BottomBarTabs(@IdRes val destinationId: Int, @IdRes val navigationId: Int, @IdRes val menuActionId: Int) {
    HOME(R.id.communityListFragment, R.id.nav_community, R.id.actionCommunity),
    CHAT(R.id.chatListFragment, R.id.nav_chat, R.id.actionChat),
    NOTIFICATIONS(R.id.notificationsFragment, R.id.nav_notifications, R.id.actionNotifications),
    ME(R.id.meFragment, R.id.nav_me, R.id.actionSettings),
    ;

    companion object {
        fun byDestinationId(@IdRes id: Int): BottomBarTabs? = values().firstOrNull { it.destinationId == id }

        fun byActionMenuId(@IdRes id: Int): BottomBarTabs? = values().firstOrNull { it.menuActionId == id }
    }
}
