/*
 * Tints an image view with a colour resource, read as a state list so that selectors work too.
 */
package util

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

object ViewUtils {
    fun tint(view: ImageView, @ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(view, ContextCompat.getColorStateList(view.context, colorRes))
    }
}
