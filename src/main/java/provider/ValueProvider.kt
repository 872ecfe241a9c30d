/*
 * A single-method supplier of a value, usable as a lambda.
 */
package provider

fun interface ValueProvider<T> {
    fun get(): T
}
