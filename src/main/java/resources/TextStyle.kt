package resources

import android.graphics.Typeface

/**
 * How highlighted text is drawn.
 */
enum class TextStyle(val typefaceStyle: Int) {
    HIGHLIGHT(Typeface.BOLD),
}
