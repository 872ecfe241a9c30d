package coloring

import a9.Coloring
import android.content.Context
import androidx.core.content.ContextCompat
import com.dravono.apps.android.digitaldealer.R

class AppColoringProvider(context: Context) {
    val palette: Coloring =
        Coloring(
            ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorText),
        )
}
