/*
 * Dagger module supplying app-level services. The Application is turned into a Context carrying
 * the current default locale, and the download manager, content resolver, analytics and resources
 * providers all derive from that Context. Crashlytics, messaging and Gson are built without it.
 * CrashReporter wraps the Crashlytics instance provided here.
 */
package app.di

import android.app.Application
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import android.content.res.Resources
import com.dravono.apps.core.di.ZonedDateTimeSerializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import crash.CrashReporter
import dagger.Module
import dagger.Provides
import org.threeten.bp.ZonedDateTime
import java.util.Locale

@Module
class AppModule {

    @Provides
    fun provideLocalizedContext(app: Application): Context {
        val context = app.applicationContext
        // Rebuilds the Locale from only the default's language and country, so any variant or
        // script part of the default is dropped.
        val locale = Locale(Locale.getDefault().language, Locale.getDefault().country)
        return context
            .createConfigurationContext(
                Configuration(context
                    .resources
                    .configuration)
                    .apply {
                        // This changes the JVM-wide default locale as a side effect each time the
                        // Context is provided, before the copied configuration receives the same
                        // locale.
                        Locale.setDefault(locale)
                        setLocale(locale)
                    }
            )
    }

    @Provides
    fun provideDownloadManager(context: Context) = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    @Provides
    fun provideGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer().nullSafe())
            .serializeNulls()
            .setLenient()
            .create()

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Provides
    fun provideCrashReporter(crashlytics: FirebaseCrashlytics) = CrashReporter(crashlytics)

    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Provides
    fun provideResources(context: Context): Resources = context.resources
}
