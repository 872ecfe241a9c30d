package com.dravono.apps.android.ui.contacts.create

import androidx.fragment.app.Fragment

/**
 * A Fragment subclass with no behaviour beyond the base class.
 */
class CreateContactFragment : Fragment()
