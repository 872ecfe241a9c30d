/*
 * A fragment that adds nothing to Fragment's own behaviour.
 */
package com.dravono.apps.feature.chat.video

import androidx.fragment.app.Fragment

class VideoFragment : Fragment()
