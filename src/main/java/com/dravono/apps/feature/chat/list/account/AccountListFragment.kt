/*
 * A fragment that adds nothing to Fragment's own behaviour.
 */
package com.dravono.apps.feature.chat.list.account

import androidx.fragment.app.Fragment

class AccountListFragment : Fragment()
