package com.dravono.apps.android.ui.mapwize

import androidx.appcompat.app.AppCompatActivity

/**
 * An AppCompatActivity subclass with no members of its own.
 */
class MapwizeActivity : AppCompatActivity()
