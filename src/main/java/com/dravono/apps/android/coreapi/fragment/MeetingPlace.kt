/*
 * A named meeting place, flagged when it is virtual.
 */
package com.dravono.apps.android.coreapi.fragment

data class MeetingPlace(
    val name: String,
    val isVirtual: Boolean,
)
