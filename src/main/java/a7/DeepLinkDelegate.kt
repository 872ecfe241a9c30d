package a7

import android.app.Activity
import android.content.Intent

/**
 * Starts the activity registered for the intent's uri, with the uri's query parameters as extras
 * ("true" and "false" as booleans). A uri that no activity has starts nothing.
 */
class DeepLinkDelegate(private val registry: DeepLinkRegistry) {
    fun dispatchFrom(activity: Activity) {
        val uri = activity.intent?.data ?: return
        val base = uri.buildUpon().clearQuery().fragment(null).build().toString().trimEnd('/')
        val target = registry.entries.firstOrNull { it.first == base }?.second ?: return
        val intent = Intent(activity, target).setData(uri)
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name)
            when (value) {
                "true", "false" -> intent.putExtra(name, value.toBoolean())
                else -> intent.putExtra(name, value)
            }
        }
        activity.startActivity(intent)
    }
}
