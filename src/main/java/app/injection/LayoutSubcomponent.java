/*
 * Ties InjectorProvider to LayoutFragment, with a matching nested Builder.
 */
package app.injection;

import injector.InjectorProvider;
import layout.LayoutFragment;

public interface LayoutSubcomponent extends InjectorProvider<LayoutFragment> {

  interface Builder extends InjectorProvider.Builder<LayoutFragment> {

  }
}
