/*
 * Builds AppDependencies by hand from one AppModule. The localized context made from the
 * application is shared by the navigator's preferences and the string resources, and the config
 * passes through unchanged. Each create call makes a new module, context and set of objects.
 */
package app.di

import android.app.Application
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.core.data.PreferencesManager
import config.AppConfig
import util.StringResources

/**
 * Builds the graph-wide dependencies from AppModule.
 */
object DependencyBuilder {
    fun instance(): AppDependencies.Factory =
        object : AppDependencies.Factory {
            override fun create(appConfig: AppConfig, application: Application): AppDependencies {
                val module = AppModule()
                // Made once and reused, so every dependency below works in the same localized
                // context.
                val context = module.provideLocalizedContext(application)
                return object : AppDependencies {
                    override val applicationContext = context
                    override val applicationConfig = appConfig
                    override val navigationProvider = Navigator(PreferencesManager(context))
                    override val gson = module.provideGson()
                    override val resourceProvider = StringResources(context)
                }
            }
        }
}
