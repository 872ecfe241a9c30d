/*
 * Ties InjectorProvider to PeopleFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.list.list.PeopleFragment;

import injector.InjectorProvider;

public interface PeopleFragmentSubcomponent extends InjectorProvider<PeopleFragment> {

  interface Builder extends InjectorProvider.Builder<PeopleFragment> {

  }
}
