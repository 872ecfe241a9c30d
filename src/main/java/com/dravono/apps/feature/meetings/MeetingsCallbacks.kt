/*
 * Merges the exhibitor and user participant listener interfaces into one callback type.
 */
package com.dravono.apps.feature.meetings

interface MeetingsCallbacks :
    ExhibitorParticipantListener,
    UserParticipantCallbacks
