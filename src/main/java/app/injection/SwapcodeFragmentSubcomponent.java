/*
 * Ties InjectorProvider to SwapcodeFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.scan.swapcode.SwapcodeFragment;

import injector.InjectorProvider;

public interface SwapcodeFragmentSubcomponent extends InjectorProvider<SwapcodeFragment> {

  interface Builder extends InjectorProvider.Builder<SwapcodeFragment> {

  }
}
