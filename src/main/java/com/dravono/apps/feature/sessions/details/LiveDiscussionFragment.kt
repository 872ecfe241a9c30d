package com.dravono.apps.feature.sessions.details

import androidx.fragment.app.Fragment

class LiveDiscussionFragment : Fragment()
