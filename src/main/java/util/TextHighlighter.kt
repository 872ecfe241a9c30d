/*
 * Marks a whole string with a typeface style from TextStyle (bold for HIGHLIGHT) and a foreground
 * colour, and returns a spannable that text views show styled.
 */
package util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import resources.TextStyle

object TextHighlighter {
    /**
     * The whole text in the style and colour.
     */
    fun highlight(text: String, context: Context, style: TextStyle, @ColorInt color: Int): CharSequence =
        SpannableString(text).apply {
            setSpan(StyleSpan(style.typefaceStyle), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
