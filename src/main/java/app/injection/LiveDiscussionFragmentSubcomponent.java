/*
 * Ties InjectorProvider to LiveDiscussionFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.feature.sessions.details.LiveDiscussionFragment;

import injector.InjectorProvider;

public interface LiveDiscussionFragmentSubcomponent extends
    InjectorProvider<LiveDiscussionFragment> {

  interface Builder extends InjectorProvider.Builder<LiveDiscussionFragment> {

  }
}
