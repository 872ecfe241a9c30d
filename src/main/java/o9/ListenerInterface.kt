/*
 * Implemented by objects that accept an AppListener to report application events to.
 */
package o9

interface ListenerInterface {
    fun setListener(listener: AppListener)
}
