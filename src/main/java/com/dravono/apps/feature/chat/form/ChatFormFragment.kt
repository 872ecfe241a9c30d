/*
 * A fragment that adds nothing to Fragment's own behaviour.
 */
package com.dravono.apps.feature.chat.form

import androidx.fragment.app.Fragment

class ChatFormFragment : Fragment()
