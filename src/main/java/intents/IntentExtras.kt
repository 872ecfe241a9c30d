package intents

import android.content.Intent

object IntentExtras {
    /**
     * The extra a screen cannot open without.
     */
    fun getString(intent: Intent, key: String): String =
        requireNotNull(intent.getStringExtra(key)) { "Missing intent extra $key" }
}
