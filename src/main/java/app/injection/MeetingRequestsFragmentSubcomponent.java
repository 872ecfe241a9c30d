/*
 * Ties InjectorProvider to MeetingRequestsFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment;

import injector.InjectorProvider;

public interface MeetingRequestsFragmentSubcomponent extends
    InjectorProvider<MeetingRequestsFragment> {

  interface Builder extends InjectorProvider.Builder<MeetingRequestsFragment> {

  }
}
