/*
 * Immutable snapshot the join screen renders: two loading flags, a toast message, an error and the
 * ids that trigger navigation.
 */
package com.dravono.apps.feature.community.event.join

import com.dravono.apps.core.ui.base.ViewState

data class JoinViewState(
    val isMagicLinkLoading: Boolean = false,
    val isJoinCodeLoading: Boolean = false,
    val message: String? = null,
    override val errorMessage: String? = null,
    val eventId: String? = null,
    val communityId: String? = null
) : ViewState
