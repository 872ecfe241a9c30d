package com.dravono.apps.core.data

import android.content.Context
import com.dravono.apps.android.digitaldealer.R

/**
 * The message a screen shows for a failed request.
 */
class ErrorMapper(private val context: Context) {
    operator fun invoke(throwable: Throwable): String =
        (throwable as? ApiClient.ApiException)?.message ?: context.getString(R.string.error_generic)
}
