package com.dravono.apps.feature.exhibitors

import androidx.appcompat.app.AppCompatActivity

class ExhibitorsActivity : AppCompatActivity()
