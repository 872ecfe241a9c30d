/*
 * Ties InjectorProvider to SelectSlotFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.myvisits.meet.SelectSlotFragment;

import injector.InjectorProvider;

public interface SelectSlotFragmentSubcomponent extends InjectorProvider<SelectSlotFragment> {

  interface Builder extends InjectorProvider.Builder<SelectSlotFragment> {

  }
}
