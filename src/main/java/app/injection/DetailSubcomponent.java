/*
 * Ties InjectorProvider to DetailFragment, with a matching nested Builder.
 */
package app.injection;

import detail.DetailFragment;
import injector.InjectorProvider;

public interface DetailSubcomponent extends InjectorProvider<DetailFragment> {

  interface Builder extends InjectorProvider.Builder<DetailFragment> {

  }
}
