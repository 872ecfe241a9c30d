/*
 * Prints what each screen shows instead of asserting it. show builds an activity through its whole
 * lifecycle and prints a heading. showNext picks up the activity the previous screen started, as
 * Robolectric records it on the application. texts flattens a view tree into its visible strings.
 * The run goes from the splash to the screen it opens, then through the sign-in deep link, the
 * sign-up handler and the main screen, and ends with the bottom bar's tabs and the user id.
 */
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravono.apps.android.app.DeepLinkActivity
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.android.ui.splash.SplashActivity
import com.google.android.material.navigation.NavigationBarView
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.ApiServerRule
import testing.AppTestSupport.app

/**
 * The start command (README): runs the app under Robolectric against the stand-in API server,
 * from its launcher, signs in through the sign-in deep link and prints what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * As a JUnit class rule, the API server wraps every test in the class and is in place before
     * any activity is built.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    private fun <T : AppCompatActivity> show(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("== ${type.simpleName}")
        return activity
    }

    /**
     * Depth first: a TextView gives its text, a group gives its children's texts in child order,
     * and any other view gives nothing.
     */
    private fun texts(view: View): List<String> =
        when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun showNext(): AppCompatActivity {
        val intent = shadowOf(app).nextStartedActivity
        // Throws when nothing was started, because the recorded intent, and so its component, is
        // then null.
        return show(Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent)
    }

    @Test
    fun run() {
        println("== launcher")
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        texts(showNext().window.decorView).forEach { println("  $it") }

        val link = "clientapp://registration/login?access_token=token-ana&refresh_token=refresh-ana"
        println("== open $link")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        showNext()
        val main = showNext()
        // Thirty rounds of a 100 ms sleep and a main-looper drain give background loads about
        // three seconds to post their results before the bar is read.
        repeat(30) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        val bar = main.findViewById<NavigationBarView>(R.id.bottomNavigationView)
        for (i in 0 until bar.menu.size()) {
            val item = bar.menu.getItem(i)
            // Only a visible badge is printed, so a chat tab with 2 unread prints as "tab Chat
            // (badge 2)".
            val badge = bar.getBadge(item.itemId)?.takeIf { it.isVisible }?.let { " (badge ${it.number})" } ?: ""
            println("  tab ${item.title}${if (item.isChecked) " [selected]" else ""}$badge")
        }
        println("  signed in as ${app.getComponentData().currentUser?.userId}")
    }
}
