package com.dravono.apps.core.ui.base

/**
 * A screen that opens universal links; false when it does not handle the link.
 */
interface UniversalLinkHandler {
    fun handleUniversalLink(universalLink: String): Boolean
}
