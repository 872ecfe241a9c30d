/*
 * An activity with AppCompatActivity's defaults only, showing an empty window.
 */
package com.dravono.apps.feature.people.list

import androidx.appcompat.app.AppCompatActivity

class PeopleListActivity : AppCompatActivity()
