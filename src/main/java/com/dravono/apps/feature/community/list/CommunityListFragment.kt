/*
 * Builds a vertical list of buttons in code: one per EventGroupType, opening the event list for
 * that type, and a last one opening the join screen. Titles depend on the login state when the
 * view is created, and the text takes the palette's primary colour. handleUniversalLink tries the
 * event pattern first and the exhibitor pattern second, so a link matching both opens event
 * details.
 */
package com.dravono.apps.feature.community.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import appstate.AppStateManager
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.UniversalLinkHandler
import com.dravono.apps.feature.community.model.EventGroupType
import community.R
import extensions.inflate
import l9.DeepLinkRegistrar

/**
 * The community home: an entry for each group of events and one to join an event. As the home
 * tab's root it opens event and exhibitor universal links.
 */
class CommunityListFragment : BaseFragment<Unit, Unit>(), UniversalLinkHandler {
    /**
     * Must be set before handleUniversalLink gets an exhibitor link.
     */
    lateinit var navigator: Navigator

    /**
     * Read in onCreateView, so it must be set before the view is created.
     */
    lateinit var appStateManager: AppStateManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The "type" argument carries the enum itself, and a guest gets each type's guest
            // title.
            EventGroupType.values().forEach { type ->
                addEntry(type.getTitle(!appStateManager.isLoggedIn)) { findNavController().navigate(R.id.eventListFragment, bundleOf("type" to type)) }
            }
            addEntry(R.string.community_join_event) { findNavController().navigate(R.id.joinEventFragment) }
        }

    private fun LinearLayout.addEntry(title: Int, open: () -> Unit) {
        val entry = inflate(R.layout.list_item_button) as Button
        entry.setText(title)
        entry.setTextColor(palette.primaryColor)
        entry.setOnClickListener { open() }
        addView(entry)
    }

    override fun handleUniversalLink(universalLink: String): Boolean {
        DeepLinkRegistrar.parameters(getString(R.string.universal_link_event), universalLink)?.let {
            // eventId goes into the arguments as found, which may be null.
            findNavController().navigate(R.id.eventDetailsFragment, bundleOf("eventId" to it["eventId"]))
            return true
        }
        DeepLinkRegistrar.parameters(getString(R.string.universal_link_exhibitor), universalLink)?.let {
            // getValue throws when exhibitorId or eventId is absent from the match.
            startActivity(navigator.createProfileIntent(requireContext(), it.getValue("exhibitorId"), it.getValue("eventId")))
            return true
        }
        // Neither pattern matched; false reports the link as unhandled.
        return false
    }
}
