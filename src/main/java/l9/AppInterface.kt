/*
 * Lists what the application must give feature modules: its API URL, version name and id, intents
 * for the welcome and main screens, typefaces by name, shared components and settings.
 */
package l9

import a9.AppSettings
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import app.files.TempFileUriProvider
import com.dravono.apps.core.data.ComponentData
import com.dravono.apps.core.data.DataComponent
import m9.FileUtils

/**
 * What the feature modules ask of the application.
 */
interface AppInterface {
    fun getApiUrl(): String

    fun getVersionName(): String

    fun getApplicationId(): String

    fun getWelcomeIntent(context: Context): Intent

    fun loadTypeface(fontName: String): Typeface

    fun getMainIntent(context: Context): Intent

    fun getNavigationComponent(): TempFileUriProvider

    fun getDeepLinkComponent(): FileUtils

    fun getDataComponent(): DataComponent

    fun getComponentData(): ComponentData

    fun getAppSettings(): AppSettings
}
