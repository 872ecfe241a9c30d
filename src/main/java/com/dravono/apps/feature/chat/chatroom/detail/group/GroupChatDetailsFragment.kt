/*
 * A fragment that adds nothing to Fragment's own behaviour.
 */
package com.dravono.apps.feature.chat.chatroom.detail.group

import androidx.fragment.app.Fragment

class GroupChatDetailsFragment : Fragment()
