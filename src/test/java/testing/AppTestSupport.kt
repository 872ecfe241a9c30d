package testing

import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import apiserver.StandInApiServer
import com.dravono.apps.android.DravonoApp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource

/**
 * Runs the stand-in API server for a test class; the app under test reads its address from the
 * setting that the server sets.
 */
class ApiServerRule : ExternalResource() {
    lateinit var server: StandInApiServer

    override fun before() {
        server = StandInApiServer.start()
    }

    override fun after() {
        server.stop()
    }
}

object AppTestSupport {
    val app: DravonoApp
        get() = ApplicationProvider.getApplicationContext()

    /**
     * Background work runs at once on the calling thread, so a test sees its result directly.
     */
    fun runRxAtOnce() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
    }

    /**
     * Each test's app is a new start: it initialises WorkManager again, and the schedulers a test
     * replaced are put back.
     */
    fun tearDownApp() {
        WorkManagerImpl.setDelegate(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.reset()
    }

    fun signIn(accessToken: String) {
        app.sharedPreferencesManager.accessToken = accessToken
        app.sharedPreferencesManager.refreshToken = "refresh-$accessToken"
    }
}
