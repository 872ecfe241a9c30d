package com.dravono.apps.core.ui.base.bottomsheet

/**
 * The fragment-result keys of one sheet: shown, hidden and option chosen.
 */
class BottomSheetMenuRequestKey(prefix: String) {
    val shown = "$prefix.shown"
    val hidden = "$prefix.hidden"
    val option = "$prefix.option"
}
