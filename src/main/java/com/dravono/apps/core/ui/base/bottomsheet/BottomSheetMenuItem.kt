package com.dravono.apps.core.ui.base.bottomsheet

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.IdRes

/**
 * One option of a bottom sheet menu; without a tint the sheet's default one is used.
 */
data class BottomSheetMenuItem(
    @IdRes val id: Int,
    val text: CharSequence,
    val iconRes: Drawable?,
    val tintList: ColorStateList? = null,
)
