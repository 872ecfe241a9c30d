/*
 * Ties InjectorProvider to ProgramAttendeesFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment;

import injector.InjectorProvider;

public interface ProgramAttendeesFragmentSubcomponent extends
    InjectorProvider<ProgramAttendeesFragment> {

  interface Builder extends InjectorProvider.Builder<ProgramAttendeesFragment> {

  }
}
