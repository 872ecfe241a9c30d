package a7

import android.app.Activity
import com.dravono.apps.android.app.SignUpActivity

/**
 * The uris of each activity's @DeepLink (the annotation is not kept at run time, so they are
 * listed here as its processor would list them).
 */
class DeepLinkRegistry {
    val entries: List<Pair<String, Class<out Activity>>> =
        listOf(
            "clientapp://registration/event" to SignUpActivity::class.java,
            "clientapp://registration/signup" to SignUpActivity::class.java,
            "clientapp://registration/login" to SignUpActivity::class.java,
        )
}
