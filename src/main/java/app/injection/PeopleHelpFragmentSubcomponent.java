/*
 * Ties InjectorProvider to PeopleHelpFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.list.list.PeopleHelpFragment;

import injector.InjectorProvider;

public interface PeopleHelpFragmentSubcomponent extends InjectorProvider<PeopleHelpFragment> {

  interface Builder extends InjectorProvider.Builder<PeopleHelpFragment> {

  }
}
