/*
 * Event-list rows: one header, a row per event and a loading footer.
 */
package com.dravono.apps.feature.community.event.list

import com.dravono.apps.core.ui.paging.LoadingFooter
import model.Event

sealed class EventListItem

data class EventItem(val event: Event) : EventListItem()

object HeaderItem : EventListItem()

data class FooterItem(override val isLoading: Boolean) : EventListItem(), LoadingFooter
