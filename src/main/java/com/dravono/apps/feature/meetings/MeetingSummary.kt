/*
 * Parcelable meeting id, name and status, so a summary can travel through bundles and intents.
 */
package com.dravono.apps.feature.meetings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uimodel.MeetingStatusUi

@Parcelize
class MeetingSummary(
    val id: String,
    val name: String,
    val status: MeetingStatusUi,
) : Parcelable
