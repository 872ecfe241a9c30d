/*
 * Reads strings from the given context's resources; the formatted form fills the string's format
 * arguments with args, in order.
 */
package util

import android.content.Context
import androidx.annotation.StringRes
import provider.ResourceProvider

class StringResources(private val context: Context) : ResourceProvider {
    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
}
