/*
 * Ties InjectorProvider to PersonMaskFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.mask.PersonMaskFragment;

import injector.InjectorProvider;

public interface PersonMaskFragmentSubcomponent extends InjectorProvider<PersonMaskFragment> {

  interface Builder extends InjectorProvider.Builder<PersonMaskFragment> {

  }
}
