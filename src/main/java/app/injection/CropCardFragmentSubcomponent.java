/*
 * Ties InjectorProvider to CropCardFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.scan.card.crop.CropCardFragment;

import injector.InjectorProvider;

public interface CropCardFragmentSubcomponent extends InjectorProvider<CropCardFragment> {

  interface Builder extends InjectorProvider.Builder<CropCardFragment> {

  }
}
