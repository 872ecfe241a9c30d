package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a binding's layout; RecyclerView and fragments add the root themselves unless asked.
 */
fun LayoutInflater.inflateRoot(@LayoutRes layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflate(layout, parent, false).also { if (attachToParent) parent!!.addView(it) }
