package com.dravono.apps.android.ui.conversation.list

import androidx.fragment.app.Fragment

/**
 * A plain Fragment subclass that adds no behaviour of its own.
 */
class ConversationListFragment : Fragment()
