/*
 * An empty DialogFragment adding no members or behaviour of its own.
 */
package dialog

import androidx.fragment.app.DialogFragment

class AppDialog : DialogFragment()
