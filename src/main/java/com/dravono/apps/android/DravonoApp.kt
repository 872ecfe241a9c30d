/*
 * Sets up the application process at start: it builds the dependency graph from a fixed AppConfig,
 * injects its own fields from that graph, and then starts storage, deep links, image loading,
 * analytics, background work and network status in a set order. The AppInterface methods return
 * fixed app values, the welcome and main screen intents, and objects taken from the built
 * component. Because they read component, they work only after onCreate has assigned it. Every
 * @Inject field is lateinit and is filled by component.inject inside initComponent, so any step
 * that touches one must come after that call.
 */
package com.dravono.apps.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.DependencyBuilder
import app.files.TempFileUriProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.android.notification.NotificationHandler
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.data.ComponentData
import com.dravono.apps.core.data.DataComponent
import com.dravono.apps.core.data.OnlineStatusManager
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.dravono.apps.tracking.DravonoAnalytics
import d7.AppComponent
import d7.AppComponentBuilder
import storage.TmpFileManager
import b8.ScanWorkerFactory
import injector.HasInjector
import injector.Injector
import injector.InjectorProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import l9.AppInterface
import l9.DeepLinkRegistrar
import m9.FileUtils
import o9.AppListener
import o9.ListenerInterface
import ob.ListenerHolder
import okhttp3.OkHttpClient
import config.AppConfig
import appstate.AppStateManager
import rb.FontUtils
import s7.TrackingHelper
import t7.TrackingConfig
import u5.ProcessInitializer
import a9.AppSettings
import kb.NetworkInitializer
import oc.ImageLoader
import jb.ImageConfig

class DravonoApp :
    Application(),
    HasInjector,
    AppInterface,
    ListenerInterface {
    private lateinit var realm: Realm

    @Inject
    lateinit var injector: Injector<Any>

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var scanWorkerFactory: ScanWorkerFactory

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var dravonoAnalytics: DravonoAnalytics

    @Inject
    lateinit var onlineStatusManager: OnlineStatusManager

    @Inject
    lateinit var tmpFileManager: TmpFileManager

    @Inject
    lateinit var sharedPreferencesManager: PreferencesManager

    @Inject
    lateinit var notificationHandler: NotificationHandler

    /**
     * Assigned only in initComponent; the get...Component methods below read it, so calling them
     * before onCreate fails as an uninitialized lateinit.
     */
    lateinit var component: AppComponent

    /**
     * Returns a literal that repeats the apiUrl given to AppConfig in initComponent; the two are
     * separate values, so changing one leaves the other as it was.
     */
    override fun getApiUrl() = "https://api.eventhub.example"

    override fun getVersionName() = "4.28.0-1"

    override fun getApplicationId(): String = "com.dravono.apps.android.digitaldealer"

    override fun getWelcomeIntent(context: Context) = WelcomeActivity.createIntent(context)

    override fun loadTypeface(fontName: String): Typeface =
        FontUtils.getTypeFace(
            this,
            fontName
        )

    override fun getMainIntent(context: Context) = MainActivity.createIntent(context)

    override fun getNavigationComponent(): TempFileUriProvider = component.tempFileUriProvider()

    override fun getDeepLinkComponent(): FileUtils = component.fileUtils()

    override fun getDataComponent(): DataComponent = component.dataComponent()

    override fun getComponentData(): ComponentData = component.componentData()

    override fun getAppSettings(): AppSettings = component.settingsComponent().appSettings()

    /**
     * Stores the listener in a static holder shared by the whole process; each call replaces the
     * previous listener.
     */
    override fun setListener(listener: AppListener) {
        ListenerHolder.listener = listener
    }

    override fun onCreate() {
        super.onCreate()

        initRealm()
        // Must precede every line below that reads an @Inject field or component, because this
        // call builds the graph and injects this class.
        initComponent()

        initHooks()

        registerDeepLinks()
        ProcessInitializer.init(this)

        appStateManager.register(this)

        // An empty Builder yields a VM policy with no checks, and it replaces whatever VM policy
        // was in force for the process.
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy
                .Builder()
                .build()
        )

        initImageLoader()
        initAnalytics()
        // Hands the injected scanWorkerFactory to WorkManager; WorkManager.initialize may run only
        // once per process and throws IllegalStateException on a second call.
        initWorkManager()
        initAnalyticsTracking(component.trackingConfig())

        dravonoAnalytics.init()
        onlineStatusManager.start()

        tmpFileManager.clearTmpFiles()

        // Runs in Application.onCreate before any activity exists, so every activity starts in the
        // stored night mode.
        AppCompatDelegate.setDefaultNightMode(sharedPreferencesManager.getThemeMode())
    }

    override fun getActivityInjector(): InjectorProvider<Any> = injector

    private fun initRealm() {
        Realm.init(this)

        // With deleteRealmIfMigrationNeeded, Realm deletes the stored file and starts empty
        // whenever the schema differs from the one on disk, instead of running a migration.
        val config = RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build()
        Realm.setDefaultConfiguration(config)

        realm = Realm.getDefaultInstance()
    }

    private fun initWorkManager() {
        val workerConfig =
            Configuration
                .Builder()
                .setWorkerFactory(scanWorkerFactory)
        WorkManager.initialize(this, workerConfig.build())
    }

    /**
     * Builds AppConfig, turns it into dependencies through DependencyBuilder, builds the
     * AppComponent from those and then injects this class; the inject call has to come last
     * because component is only set on the line before it.
     */
    private fun initComponent() {
        val appConfig =
            AppConfig(
                applicationId = "com.dravono.apps.android.digitaldealer",
                authAppUrl = "clientapp.app.eventhub.example",
                apiUrl = "https://api.eventhub.example",
                apiWsUrl = "wss://api.eventhub.example/subscriptions",
                chatUrl = "https://chat-api.eventhub.example/graphql",
                chatWsUrl = "wss://chat-api.eventhub.example/subscriptions",
                meetingLink = "https://t.eventhub.example/",
                version = "4.28.0-1",
                isDebug = false,
                configName = "clientapp",
            )

        val dependencies =
            DependencyBuilder
                .instance()
                .create(
                    appConfig,
                    this,
                )

        component =
            AppComponentBuilder
                .builder()
                .dependencies(dependencies)

        component.inject(this)
    }

    // No startup hooks in this build.
    private fun initHooks() {
    }

    private fun initImageLoader() {
        val config = ImageLoader.Builder(this, ImageConfig.defaults()).build()
        ImageLoader.init(config)
    }

    private fun initAnalytics() {
        // Turns on collection and sets the env user property to a fixed value, so every event sent
        // from this build carries env set to prod.
        analytics.setAnalyticsCollectionEnabled(true)
        TrackingHelper.enable()

        val env = "prod"
        analytics.setUserProperty("env", env)
    }

    private fun initAnalyticsTracking(
        config: TrackingConfig,
    ) {
        TrackingHelper.start(
            config = config,
        )
    }

    /**
     * Reads each pattern from string resources and registers both lists in one call: the first
     * list for the transaction handlers and the second for URI handlers; adding a link means
     * adding its resource to the matching list.
     */
    private fun registerDeepLinks() {
        val transactionHandlersPatterns =
            listOf(
                getString(R.string.deep_link_chat),
                getString(R.string.deep_link_event),
                getString(R.string.deep_link_exhibitor),
                getString(R.string.deep_link_external),
                getString(R.string.deep_link_notification),
                getString(R.string.deep_link_session),
            )

        val uriHandlerPatterns =
            listOf(
                getString(R.string.universal_link_event),
                getString(R.string.universal_link_exhibitor),
                getString(R.string.universal_link_product),
                getString(R.string.universal_link_session),
                getString(R.string.universal_link_person),
                getString(R.string.universal_link_products),
                getString(R.string.universal_link_products_category),
                getString(R.string.universal_link_people),
                getString(R.string.universal_link_plannings),
                getString(R.string.universal_link_exhibitors),
                getString(R.string.universal_link_chatroom),
            )

        DeepLinkRegistrar.register(transactionHandlersPatterns, uriHandlerPatterns)
    }

    /**
     * Public entry for network setup that onCreate does not call; it passes applicationContext
     * rather than this.
     */
    fun initNetwork(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ) {
        NetworkInitializer.init(okHttpClient, gson, applicationContext)
    }
}
