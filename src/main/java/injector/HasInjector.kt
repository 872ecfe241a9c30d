/*
 * Gives access to an injector provider that accepts instances of any type.
 */
package injector

interface HasInjector {
    fun getActivityInjector(): InjectorProvider<Any>
}
