/*
 * Ties InjectorProvider to OnlinePeopleListFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;

import injector.InjectorProvider;

public interface OnlinePeopleListFragmentSubcomponent extends
    InjectorProvider<OnlinePeopleListFragment> {

  interface Builder extends InjectorProvider.Builder<OnlinePeopleListFragment> {

  }
}
