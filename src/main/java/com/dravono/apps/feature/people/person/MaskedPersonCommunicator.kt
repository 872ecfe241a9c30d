package com.dravono.apps.feature.people.person

import com.dravono.apps.feature.people.mask.Mask
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells every screen that follows it when the mask changes.
 */
class MaskedPersonCommunicator {
    private val masks = PublishSubject.create<Mask>()

    fun getMaskChanges(): Observable<Mask> = masks

    fun setMask(mask: Mask) {
        masks.onNext(mask)
    }
}
