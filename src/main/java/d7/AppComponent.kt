/*
 * Builds the app's whole object graph by hand in the constructor. Field initializers run top to
 * bottom, so each field may use only those declared above it, while the injector's blocks and the
 * lazy fields read theirs later, when called. Fields are made once and shared, but view models,
 * the repositories inside them, presenters and use cases are made new on each request. inject(app)
 * hands the shared objects to the application, including the injector, which then fills each
 * activity and fragment by its class. Databases are created only on the first dataComponent()
 * call.
 */
package d7

import a9.AppSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppDependencies
import app.di.AppModule
import app.di.DatabaseModule
import app.di.SchedulerModule
import app.files.FileUriGenerator
import app.files.TempFileUriProvider
import app.injection.AnalyticsFactory
import app.injection.AppDatabaseFactory
import app.injection.BaseSubcomponent
import app.injection.CommunityListFragmentSubcomponent
import app.injection.CrashReporterFactory
import app.injection.CrashlyticsFactory
import app.injection.ExhibitorsActivitySubcomponent
import app.injection.JoinEventFragmentSubcomponent
import app.injection.LiveDiscussionFragmentSubcomponent
import app.injection.MainActivitySubcomponent
import app.injection.MeetingActivitySubcomponent
import app.injection.MeetingsSubcomponent
import app.injection.NonPurgeableDatabaseFactory
import app.injection.ProgramCarouselFragmentSubcomponent
import app.injection.RealmFactory
import app.injection.ResourcesFactory
import app.injection.SplashActivitySubcomponent
import app.meetings.ui.MeetingListGenerator
import app.meetings.ui.MeetingLocationGenerator
import app.meetings.ui.MeetingParticipantGenerator
import app.meetings.ui.MeetingStatusMapper
import app.meetings.ui.MeetingTimeStateGenerator
import app.meetings.ui.ParticipantsTitleGenerator
import appstate.AppStateManager
import b8.ScanWorkerFactory
import coloring.AppColoring
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.app.SignUpActivity
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.android.notification.NotificationHandler
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.main.MainViewModel
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.core.data.ApiClient
import com.dravono.apps.core.data.ComponentData
import com.dravono.apps.core.data.DataComponent
import com.dravono.apps.core.data.ErrorMapper
import com.dravono.apps.core.data.EventsRepository
import com.dravono.apps.core.data.MainCountsRepository
import com.dravono.apps.core.data.MeetingRepository
import com.dravono.apps.core.data.OnlineStatusManager
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.Session
import com.dravono.apps.core.data.UserRepository
import com.dravono.apps.core.ui.adapter.program.BookmarkProgramUseCase
import com.dravono.apps.core.ui.base.BaseActivity
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.BasePresenter
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.ToolbarLessNavActivity
import com.dravono.apps.feature.community.event.join.JoinEventFragment
import com.dravono.apps.feature.community.event.join.JoinViewModel
import com.dravono.apps.feature.community.event.list.EventListFragment
import com.dravono.apps.feature.community.event.list.EventListViewModel
import com.dravono.apps.feature.community.list.CommunityListFragment
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.meetings.MeetingActivity
import com.dravono.apps.feature.meetings.MeetingFragment
import com.dravono.apps.feature.meetings.MeetingViewModel
import com.dravono.apps.feature.meetings.ParticipantDetailsDialog
import com.dravono.apps.feature.people.person.MaskedPersonCommunicator
import com.dravono.apps.feature.sessions.details.LiveDiscussionFragment
import com.dravono.apps.feature.sessions.details.ProgramCarouselFragment
import com.dravono.apps.feature.sessions.details.ProgramDetailsPresenter
import com.dravono.apps.feature.sessions.details.SectionGenerator
import com.dravono.apps.tracking.DravonoAnalytics
import com.google.android.play.core.appupdate.AppUpdateStore
import exhibitors.BookmarkExhibitorUseCase
import formatting.PlaceTextGenerator
import formatting.TimeFormatter
import injector.Injector
import injector.InjectorProvider
import logging.Logger
import m9.FileUtils
import okhttp3.OkHttpClient
import provider.ValueProvider
import r7.AppUpdateManager
import storage.TmpFileManager
import t7.TrackingConfig
import util.DateProvider
import util.StringResources
import z6.DataPreloader

/**
 * The app's object graph, written by hand: it makes each object once and sets the members of the
 * application and of each screen through the injector.
 */
class AppComponent(dependencies: AppDependencies) : SettingsComponent {
    private val context = dependencies.applicationContext
    private val config = dependencies.applicationConfig
    private val gson = dependencies.gson
    /**
     * Construction throws ClassCastException unless the dependencies supply a Navigator.
     */
    private val navigator = dependencies.navigationProvider as Navigator
    /**
     * A client of its own, handed to the application in inject through initNetwork.
     */
    private val okHttpClient = OkHttpClient()
    private val preferences = PreferencesManager(context)
    /**
     * The API_URL_SETTING system property, when set, wins over config.apiUrl. It is read once
     * here, so changing it later does not move an existing component. The block starts
     * SessionExpiredActivity from the application context whenever ApiClient calls it.
     */
    private val api = ApiClient(System.getProperty(API_URL_SETTING) ?: config.apiUrl, preferences) {
        context.startActivity(SessionExpiredActivity.createIntent(context))
    }
    /**
     * Built on first use, which is the first withBase call or MainActivity injection. It passes
     * the io, main-thread and computation schedulers in that order.
     */
    private val schedulers by lazy {
        s9.SchedulerProvider(
            io.reactivex.schedulers.Schedulers.io(),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
            io.reactivex.schedulers.Schedulers.computation(),
        )
    }
    /**
     * A second, separate provider from SchedulerModule, used only by the exhibitors screen and the
     * program details presenter. View models get schedulers instead.
     */
    private val presenterSchedulers by lazy { SchedulerModule().provideSchedulers() }
    private val appModule = AppModule()
    private val databaseModule = DatabaseModule()
    /**
     * Wraps the application context for the factories that take a provider, here the resources and
     * the databases.
     */
    private val contextProvider = ValueProvider { context }
    private val resources = ResourcesFactory.create(appModule, contextProvider).get()
    private val analytics = AnalyticsFactory.provideAnalytics(appModule, context)
    /**
     * The crash reporter built here is also set on the static Logger in inject.
     */
    private val crashReporter = CrashReporterFactory.provideCrashReporter(appModule, CrashlyticsFactory.provideCrashlytics(appModule))
    /**
     * Shared by JoinViewModel, the meeting generators and repositories, DataPreloader and
     * DataComponent.
     */
    private val componentData = ComponentData(api)
    private val eventsRepository = EventsRepository(api)
    private val appStateManager = AppStateManager(preferences)
    private val coloringProvider = AppColoring(resources)
    /**
     * One session, shared by every ToolbarLessNavActivity that injectBase fills.
     */
    private val session = Session()
    /**
     * One instance shared by EventListFragment and MainActivity, so both see the same object.
     */
    private val maskedPersonCommunicator = MaskedPersonCommunicator()
    private val tmpFileManager = TmpFileManager(context)
    private val errorMapper = ErrorMapper(context)
    private val appSettings = AppSettings()
    private val dravonoAnalytics = DravonoAnalytics(analytics)

    /**
     * Matches the exact requested class, not subclasses, and builds a new view model on every
     * create call. Any other class throws IllegalArgumentException. For example, asking for
     * MainViewModel yields MainViewModel(MainCountsRepository(api)) passed through withBase.
     */
    private val viewModelFactory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel: BaseViewModel<*> =
                    when (modelClass) {
                        MainViewModel::class.java -> MainViewModel(MainCountsRepository(api))
                        JoinViewModel::class.java -> JoinViewModel(context, UserRepository(api), componentData)
                        EventListViewModel::class.java -> EventListViewModel(appStateManager)
                        else -> throw IllegalArgumentException("No view model $modelClass")
                    }
                // withBase returns the same object, and each branch builds exactly modelClass's
                // type, so the cast to T holds.
                return modelClass.cast(withBase(viewModel))!!
            }
        }

    /**
     * Sets the shared schedulers, repository and error mapper after construction, so a view
     * model's constructor and init blocks cannot use them yet. It is used by the factory above and
     * by the meeting view model factory, so every view model made here gets them.
     */
    private fun <VM : BaseViewModel<*>> withBase(viewModel: VM): VM =
        viewModel.apply {
            schedulerProvider = schedulers
            eventsRepository = this@AppComponent.eventsRepository
            errorMapper = this@AppComponent.errorMapper
        }

    /**
     * One generator, with its formatters and mappers, shared by every MeetingViewModel that the
     * meeting fragment's factory creates.
     */
    private val meetingListGenerator =
        MeetingListGenerator(
            TimeFormatter(),
            MeetingTimeStateGenerator(DateProvider()),
            ParticipantsTitleGenerator(componentData, StringResources(context)),
            MeetingLocationGenerator(PlaceTextGenerator()),
            MeetingParticipantGenerator(MeetingStatusMapper(), componentData),
        )

    /**
     * Maps each screen class to the block that fills its members. Every activity entry calls
     * injectBase, and every other entry except ParticipantDetailsDialog calls injectBaseFragment
     * before adding its own members.
     */
    private val injector =
        Injector<Any>(
            mapOf(
                BaseActivity::class.java to InjectorProvider<BaseActivity>(::injectBase),
                SplashActivity::class.java to SplashActivitySubcomponent {
                    injectBase(it)
                    it.appStateManager = appStateManager
                },
                SignUpActivity::class.java to InjectorProvider<SignUpActivity> {
                    injectBase(it)
                    it.navigator = navigator
                },
                MeetingActivity::class.java to MeetingActivitySubcomponent(::injectBase),
                ExhibitorsActivity::class.java to ExhibitorsActivitySubcomponent {
                    injectBase(it)
                    it.navigator = navigator
                    it.eventsRepository = eventsRepository
                    // New use cases on each injection; the exhibitors screen shares only the
                    // repository and the presenter schedulers.
                    it.bookmarkExhibitorUseCase = BookmarkExhibitorUseCase(api)
                    it.bookmarkProgramUseCase = BookmarkProgramUseCase(eventsRepository)
                    it.schedulerProvider = presenterSchedulers
                },
                BaseFragment::class.java to BaseSubcomponent(::injectBaseFragment),
                MeetingFragment::class.java to InjectorProvider<MeetingFragment> {
                    injectBaseFragment(it)
                    it.navigator = navigator
                    // Each id given to this factory gets a new view model with its own
                    // MeetingRepository but the shared meetingListGenerator, passed through
                    // withBase.
                    it.meetingViewModelFactory =
                        MeetingViewModel.Factory { id ->
                            withBase(MeetingViewModel(id, MeetingRepository(api, componentData), meetingListGenerator, MeetingStatusMapper()))
                        }
                },
                CommunityListFragment::class.java to CommunityListFragmentSubcomponent {
                    injectBaseFragment(it)
                    it.navigator = navigator
                    it.appStateManager = appStateManager
                },
                JoinEventFragment::class.java to JoinEventFragmentSubcomponent {
                    injectBaseFragment(it)
                    it.viewModelFactory = viewModelFactory
                    it.navigator = navigator
                },
                EventListFragment::class.java to InjectorProvider<EventListFragment> {
                    injectBaseFragment(it)
                    it.viewModelFactory = viewModelFactory
                    it.maskedPersonCommunicator = maskedPersonCommunicator
                },
                ProgramCarouselFragment::class.java to ProgramCarouselFragmentSubcomponent {
                    injectBaseFragment(it)
                    // A new presenter per injection, so two carousel fragments never share one.
                    it.presenter = programDetailsPresenter()
                    it.navigator = navigator
                },
                LiveDiscussionFragment::class.java to LiveDiscussionFragmentSubcomponent(::injectBaseFragment),
                ParticipantDetailsDialog::class.java to MeetingsSubcomponent { it.coloringProvider = coloringProvider },
                MainActivity::class.java to MainActivitySubcomponent {
                    injectBase(it)
                    // DataPreloader and AppUpdateManager are made new on every MainActivity
                    // injection.
                    it.dataPreloader = DataPreloader(componentData, schedulers)
                    it.appUpdateManager = AppUpdateManager(AppUpdateStore())
                    it.schedulerProvider = schedulers
                    it.maskedPersonCommunicator = maskedPersonCommunicator
                },
            ),
        )

    /**
     * The only base member a fragment gets here is the shared coloring provider.
     */
    private fun injectBaseFragment(fragment: BaseFragment<*, *>) {
        fragment.coloringProvider = coloringProvider
    }

    /**
     * Every activity gets the navigator and the coloring provider; only a ToolbarLessNavActivity
     * also gets the view model factory and the shared session.
     */
    private fun injectBase(activity: BaseActivity) {
        activity.appNavigator = navigator
        activity.coloringProvider = coloringProvider
        if (activity is ToolbarLessNavActivity<*, *>) {
            activity.viewModelFactory = viewModelFactory
            activity.session = session
        }
    }

    /**
     * Logger.crashReporter is static, so setting it here affects logging across the whole process.
     * OnlineStatusManager and NotificationHandler are made new on each call, while the other
     * members are the component's shared fields.
     */
    fun inject(app: DravonoApp) {
        Logger.crashReporter = crashReporter
        app.initNetwork(okHttpClient, gson)
        app.injector = injector
        app.appStateManager = appStateManager
        app.scanWorkerFactory = ScanWorkerFactory()
        app.analytics = analytics
        app.dravonoAnalytics = dravonoAnalytics
        app.onlineStatusManager = OnlineStatusManager(api, appStateManager)
        app.tmpFileManager = tmpFileManager
        app.sharedPreferencesManager = preferences
        app.notificationHandler = NotificationHandler(appStateManager)
    }

    /**
     * Builds a new presenter on each call, with a new repository, use cases, generator and date
     * providers. It then sets the shared repository, the presenter schedulers and a resolver after
     * construction.
     */
    private fun programDetailsPresenter() =
        ProgramDetailsPresenter(
            UserRepository(api),
            BookmarkExhibitorUseCase(api),
            BookmarkProgramUseCase(eventsRepository),
            appStateManager,
            preferences,
            SectionGenerator(DateProvider(), StringResources(context)),
            dravonoAnalytics,
            DateProvider(),
        ).apply {
            eventsRepository = this@AppComponent.eventsRepository
            schedulerProvider = presenterSchedulers
            resources =
                object : BasePresenter.ResourceResolver {
                    // Reads login_required from the application context each time it is called.
                    override fun loginRequired() = context.getString(R.string.login_required)

                    // Delegates to errorMapper, invoked as a function, for the message.
                    override fun errorMessage(error: Throwable) = errorMapper(error)
                }
        }

    /**
     * Nothing is cached: each call builds a new provider and generator around the shared
     * tmpFileManager.
     */
    fun tempFileUriProvider() = TempFileUriProvider(FileUriGenerator(config), tmpFileManager)

    fun fileUtils() = FileUtils()

    /**
     * Creates both databases and the Realm instance on the first dataComponent() call only; later
     * calls return the same DataComponent.
     */
    private val dataComponent by lazy {
        DataComponent(
            componentData,
            eventsRepository,
            AppDatabaseFactory.create(databaseModule, contextProvider).get(),
            NonPurgeableDatabaseFactory.create(databaseModule, contextProvider).get(),
            RealmFactory.create(databaseModule).get(),
        )
    }

    fun dataComponent() = dataComponent

    fun componentData() = componentData

    /**
     * Returns this component itself, since it implements SettingsComponent.
     */
    fun settingsComponent(): SettingsComponent = this

    /**
     * The same AppSettings instance on every call.
     */
    override fun appSettings() = appSettings

    /**
     * A new TrackingConfig on each call, built from applicationId and version.
     */
    fun trackingConfig() = TrackingConfig(config.applicationId, config.version)

    companion object {
        /**
         * The system property that points the app at another API server than AppConfig.apiUrl.
         */
        const val API_URL_SETTING = "dravono.api.url"
    }
}
