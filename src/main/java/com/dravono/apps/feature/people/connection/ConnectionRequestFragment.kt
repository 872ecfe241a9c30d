/*
 * A member-less fragment whose view, as Fragment's default, is null.
 */
package com.dravono.apps.feature.people.connection

import androidx.fragment.app.Fragment

class ConnectionRequestFragment : Fragment()
