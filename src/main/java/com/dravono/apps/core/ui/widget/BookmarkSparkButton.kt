/*
 * Keeps a checked flag whose setter repaints the icon tint on each change, so the colour setters
 * repaint by reassigning the flag to itself; both colours are 0 until set.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A bookmark toggle: its icon shows in the active tint while checked, in the inactive colour
 * otherwise.
 */
class BookmarkSparkButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    private var activeTint = 0
    private var inactiveColor = 0

    var isChecked = false
        set(value) {
            field = value
            // One colour for every view state, chosen by the new value.
            imageTintList = ColorStateList.valueOf(if (value) activeTint else inactiveColor)
        }

    fun toggle() {
        isChecked = !isChecked
    }

    fun setColors(@ColorInt primaryColor: Int, @ColorInt secondaryColor: Int) {
        inactiveColor = secondaryColor
        // Self-assignment runs the setter to repaint.
        isChecked = isChecked
    }

    fun setActiveImageTint(@ColorInt color: Int) {
        activeTint = color
        isChecked = isChecked
    }
}
