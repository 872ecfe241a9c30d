/*
 * Ties InjectorProvider to ParticipantDetailsDialog and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.meetings.ParticipantDetailsDialog;

import injector.InjectorProvider;

public interface MeetingsSubcomponent extends InjectorProvider<ParticipantDetailsDialog> {

  interface Builder extends InjectorProvider.Builder<ParticipantDetailsDialog> {

  }
}
