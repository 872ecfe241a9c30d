package com.dravono.apps.core.ui.base.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Tells the sheet's parent, through fragment results, that the sheet about [identifier] shows,
 * hides, or had an option chosen.
 */
class BottomSheetMenuPresenter<T : Parcelable>(private val key: BottomSheetMenuRequestKey, private val identifier: T) {
    fun register(sheet: Fragment) {
        sheet.parentFragmentManager.setFragmentResult(key.shown, result())
    }

    fun unregister(sheet: Fragment) {
        sheet.parentFragmentManager.setFragmentResult(key.hidden, result())
    }

    fun sendResult(parent: Fragment, id: Int) {
        parent.parentFragmentManager.setFragmentResult(key.option, result().apply { putInt(OPTION, id) })
    }

    private fun result() = Bundle().apply { putParcelable(IDENTIFIER, identifier) }

    internal companion object {
        const val IDENTIFIER = "identifier"
        const val OPTION = "option"
    }
}
