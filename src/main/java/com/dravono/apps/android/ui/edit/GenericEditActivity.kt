package com.dravono.apps.android.ui.edit

import androidx.appcompat.app.AppCompatActivity

/**
 * A plain AppCompatActivity subclass that adds no behaviour of its own.
 */
class GenericEditActivity : AppCompatActivity()
