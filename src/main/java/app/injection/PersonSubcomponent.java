/*
 * Ties InjectorProvider to PersonFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.person.PersonFragment;

import injector.InjectorProvider;

public interface PersonSubcomponent extends InjectorProvider<PersonFragment> {

  interface Builder extends InjectorProvider.Builder<PersonFragment> {

  }
}
