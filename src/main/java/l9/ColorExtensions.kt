/*
 * Colour helpers that set a colour's alpha (0 to 255) or wrap the colour as a ColorStateList for
 * every state.
 */
package l9

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

@ColorInt
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
