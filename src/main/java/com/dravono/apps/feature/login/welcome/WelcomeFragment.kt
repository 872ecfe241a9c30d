/*
 * Declares a Fragment subclass that adds no members or behavior.
 */
package com.dravono.apps.feature.login.welcome

import androidx.fragment.app.Fragment

class WelcomeFragment : Fragment()
