/*
 * Gives out AppSettings. AppComponent implements it and returns one shared instance.
 */
package d7

import a9.AppSettings

interface SettingsComponent {
    fun appSettings(): AppSettings
}
