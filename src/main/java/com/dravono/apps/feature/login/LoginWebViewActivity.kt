/*
 * Declares an AppCompatActivity subclass that adds no members or behavior.
 */
package com.dravono.apps.feature.login

import androidx.appcompat.app.AppCompatActivity

class LoginWebViewActivity : AppCompatActivity()
