package injector

/**
 * Hands each instance to the provider registered for its class, or for the nearest superclass
 * that has one. An instance with none is left as it is.
 */
class Injector<T : Any>(private val providers: Map<Class<*>, InjectorProvider<*>>) : InjectorProvider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun inject(instance: T) {
        var type: Class<*>? = instance.javaClass
        while (type != null) {
            val provider = providers[type] as InjectorProvider<Any>?
            if (provider != null) {
                provider.inject(instance)
                return
            }
            type = type.superclass
        }
    }
}
