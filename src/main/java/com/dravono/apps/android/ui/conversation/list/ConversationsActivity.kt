package com.dravono.apps.android.ui.conversation.list

import androidx.appcompat.app.AppCompatActivity

/**
 * An AppCompatActivity subclass with no behaviour beyond the base class.
 */
class ConversationsActivity : AppCompatActivity()
