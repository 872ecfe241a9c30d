package com.dravono.apps.feature.community.list

import androidx.fragment.app.Fragment

class CommunityListFragment : Fragment()
