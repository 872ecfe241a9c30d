/*
 * Ties InjectorProvider to MeetingActivity, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.meetings.MeetingActivity;

import injector.InjectorProvider;

public interface MeetingActivitySubcomponent extends InjectorProvider<MeetingActivity> {

  interface Builder extends InjectorProvider.Builder<MeetingActivity> {

  }
}
