/*
 * Callbacks an exhibitor row fires when the row is tapped or its remove button is pressed.
 */
package com.dravono.apps.feature.meetings

interface ExhibitorParticipantListener {
    fun onExhibitorClicked(exhibitor: ExhibitorParticipant)
    fun onExhibitorRemoved(exhibitor: ExhibitorParticipant)
}
