/*
 * Reads the primary and text colours from resources once, at construction, with no theme, so the
 * palette keeps those values.
 */
package coloring

import a9.Coloring
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.dravono.apps.android.digitaldealer.R

/**
 * The app's colours, from its resources.
 */
class AppColoring(resources: Resources) : AppColoringProvider {
    override val palette: Coloring =
        Coloring(
            ResourcesCompat.getColor(resources, R.color.colorPrimary, null),
            ResourcesCompat.getColor(resources, R.color.colorText, null),
        )
}
