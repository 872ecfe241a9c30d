/*
 * A dialog fragment that adds nothing to DialogFragment's own behaviour.
 */
package com.dravono.apps.core.ui.utils.fragment

import androidx.fragment.app.DialogFragment

class UtilsDialogFragment : DialogFragment()
