/*
 * Two packed colour ints, a primary colour and a text colour.
 */
package a9

import androidx.annotation.ColorInt

data class Coloring(
    @ColorInt val primaryColor: Int,
    @ColorInt val textColor: Int,
)
