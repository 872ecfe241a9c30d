/*
 * An AppCompatActivity that sets no content view; unlike BaseActivity, nothing is injected.
 */
package com.dravono.apps.feature.people.edit

import androidx.appcompat.app.AppCompatActivity

class EditProfileActivity : AppCompatActivity()
