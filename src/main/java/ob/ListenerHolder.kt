/*
 * Process-wide slot for the one current AppListener; it stays null until something sets it.
 */
package ob

import o9.AppListener

object ListenerHolder {
    var listener: AppListener? = null
}
