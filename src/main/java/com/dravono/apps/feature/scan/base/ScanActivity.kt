/*
 * Declares an activity with no members; it never sets a content view.
 */
package com.dravono.apps.feature.scan.base

import androidx.appcompat.app.AppCompatActivity

class ScanActivity : AppCompatActivity()
