/*
 * An activity that adds nothing to AppCompatActivity's own behaviour.
 */
package com.dravono.apps.feature.chat.chatroom

import androidx.appcompat.app.AppCompatActivity

class ChatRoomActivity : AppCompatActivity()
