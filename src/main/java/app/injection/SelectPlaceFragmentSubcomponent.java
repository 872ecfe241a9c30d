/*
 * Ties InjectorProvider to SelectPlaceFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.myvisits.meet.SelectPlaceFragment;

import injector.InjectorProvider;

public interface SelectPlaceFragmentSubcomponent extends InjectorProvider<SelectPlaceFragment> {

  interface Builder extends InjectorProvider.Builder<SelectPlaceFragment> {

  }
}
