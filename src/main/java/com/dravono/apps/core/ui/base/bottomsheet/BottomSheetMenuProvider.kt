/*
 * Turns a menu resource into bottom sheet items by inflating it into a MenuBuilder and keeping
 * only the visible items.
 */
package com.dravono.apps.core.ui.base.bottomsheet

import android.content.Context
import android.view.MenuInflater
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder

object BottomSheetMenuProvider {
    /**
     * The visible items of a menu resource, in order.
     */
    fun menuItems(context: Context, @MenuRes menu: Int): List<BottomSheetMenuItem> {
        val builder = MenuBuilder(context)
        MenuInflater(context).inflate(menu, builder)
        // For example, a menu of three items whose second is hidden gives two items, the first and
        // the third. A missing title becomes an empty text.
        return (0 until builder.size()).map { builder.getItem(it) }
            .filter { it.isVisible }
            .map { BottomSheetMenuItem(it.itemId, it.title ?: "", it.icon, it.iconTintList) }
    }
}
