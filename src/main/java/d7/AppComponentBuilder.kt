/*
 * Builds the AppComponent straight from its dependencies; no other setting is taken.
 */
package d7

import app.di.AppDependencies

object AppComponentBuilder {
    fun builder() = Builder()

    class Builder {
        fun dependencies(dependencies: AppDependencies) = AppComponent(dependencies)
    }
}
