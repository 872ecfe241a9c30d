/*
 * Ties InjectorProvider to LinkedProgramListFragment and gives it a matching nested Builder type
 * of its own.
 */
package app.injection;

import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment;

import injector.InjectorProvider;

public interface LinkedProgramListFragmentSubcomponent extends
    InjectorProvider<LinkedProgramListFragment> {

  interface Builder extends InjectorProvider.Builder<LinkedProgramListFragment> {

  }
}
