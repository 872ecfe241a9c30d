/*
 * Exposes the app-wide objects other dependency graphs rely on, and a Dagger component factory
 * builds it from an AppConfig and an Application bound as instances.
 */
package app.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import config.AppConfig
import dagger.BindsInstance
import dagger.Component
import provider.NavigationProvider
import provider.ResourceProvider

interface AppDependencies {
    val applicationContext: Context
    val applicationConfig: AppConfig
    val navigationProvider: NavigationProvider
    val gson: Gson
    val resourceProvider: ResourceProvider

    @Component.Factory
    interface Factory {
        /**
         * Both arguments become injectable bindings directly, so no module has to provide them.
         */
        fun create(@BindsInstance appConfig: AppConfig, @BindsInstance application: Application): AppDependencies
    }
}
