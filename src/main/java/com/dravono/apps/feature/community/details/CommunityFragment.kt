/*
 * A fragment that adds nothing to Fragment's own behaviour.
 */
package com.dravono.apps.feature.community.details

import androidx.fragment.app.Fragment

class CommunityFragment : Fragment()
