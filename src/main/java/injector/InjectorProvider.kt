package injector

/**
 * Sets the members of one kind of screen.
 */
fun interface InjectorProvider<T> {
    fun inject(instance: T)

    interface Builder<T>
}
