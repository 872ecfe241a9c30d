package rb

import android.content.Context
import android.graphics.Typeface

object FontUtils {
    /**
     * The named font family of the system, or the default one when it has none of that name.
     */
    fun getTypeFace(context: Context, fontName: String): Typeface = Typeface.create(fontName, Typeface.NORMAL)
}
